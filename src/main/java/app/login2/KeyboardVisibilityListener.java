/*
 * Works out whether the soft keyboard is showing on every global layout pass, by comparing the
 * visible window frame with the display height. It plays the activity's logo animation forward
 * when the keyboard opens and in reverse when it closes. The activity's isCredentialPickerShown
 * flag holds the remembered state, so each open or close starts the animator only once, even
 * though layout passes repeat many times.
 */
package app.login2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.application.zomato.login.ZomatoActivity;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZomatoActivity activity;
    public final View rootView;

    public KeyboardVisibilityListener(ZomatoActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int heightDiff = rootView.getContext().getResources().getDisplayMetrics().heightPixels - rect.height();
        // The keyboard counts as open when more than 15% of the display is hidden. For example, a
        // 2000 px display with a 1600 px visible frame gives 400 > 300, so it is open.
        if (heightDiff > rootView.getContext().getResources().getDisplayMetrics().heightPixels * 0.15) { // keyboard is open
            if (!activity.isCredentialPickerShown) {
                activity.logoAnimator.start();
                activity.isCredentialPickerShown = true;
            }
        } else {
            // keyboard is closed
            if (activity.isCredentialPickerShown) {
                activity.logoAnimator.reverse();
                activity.isCredentialPickerShown = false;
            }
        }

    }
}
