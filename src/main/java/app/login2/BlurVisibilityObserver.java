/*
 * Observer from androidx.lifecycle that copies a Boolean value onto a BlurView's visibility each
 * time the value changes.
 */
package app.login2;

import android.view.View;
import androidx.lifecycle.Observer;

import eightbitlab.com.blurview.BlurView;

public final class BlurVisibilityObserver implements Observer {
    public final BlurView blurView;

    public BlurVisibilityObserver(BlurView blurView) {
        this.blurView = blurView;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean isBlurViewVisible = (Boolean) value;
        // Only an explicit true shows the view; both null and false hide it with GONE, so it takes
        // no layout space.
        if (isBlurViewVisible != null && isBlurViewVisible) {
            blurView.setVisibility(View.VISIBLE);
        } else {
            blurView.setVisibility(View.GONE);
        }
    }
}
