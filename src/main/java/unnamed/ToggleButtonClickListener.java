/*
 * Handles a click by passing a toggle button, its ToggleButtonData, a ToggleCallback, a key string
 * and a Lottie animation view to the shared ToggleHelper instance. Mode 0 toggles at once, mode 1
 * first requests haptic feedback from the clicked view, and any other mode throws
 * NullPointerException on click.
 */
package unnamed;

import android.view.View;

import app.snippet.callbacks.ToggleCallback;
import app.recycler.decor.ToggleHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.data.button.ToggleButtonData;

public final class ToggleButtonClickListener implements View.OnClickListener {
    // 1 adds haptic feedback before toggling
    public final int mode;
    /**
     * The five references are stored as Object and cast on each click, so a wrong type only
     * surfaces as a ClassCastException when the view is clicked.
     */
    public final Object button;
    public final Object toggleData;
    public final Object callback;
    public final Object key;
    public final Object animationView;

    public ToggleButtonClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.mode = i;
        this.button = obj;
        this.toggleData = obj2;
        this.callback = obj3;
        this.key = obj4;
        this.animationView = obj5;
    }

    @Override
    public final void onClick(View view) {
        ToggleHelper toggleHelper = ToggleHelper.INSTANCE;
        int i = this.mode;
        if (i == 0) {
            toggleHelper.handleToggle((ZButton) this.button, (ToggleButtonData) this.toggleData, (ToggleCallback) this.callback, (String) this.key, (LottieAnimationView) this.animationView);
        } else if (i == 1) {
            // Feedback is requested before handleToggle runs, so it still happens even if the
            // toggle call throws.
            view.performHapticFeedback(1, 2);
            toggleHelper.handleToggle((ZButton) this.button, (ToggleButtonData) this.toggleData, (ToggleCallback) this.callback, (String) this.key, (LottieAnimationView) this.animationView);
        } else {
            throw null;
        }
    }
}
