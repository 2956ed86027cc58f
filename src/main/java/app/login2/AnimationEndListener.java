/*
 * Handles the end of a view's slide-in animation by setting the status bar color of the helper's
 * activity. The start and repeat callbacks are ignored.
 */
package app.login2;

import android.app.Activity;
import android.view.animation.Animation;
import com.application.zomato.R;
import com.zomato.ui.android.utils.ViewUtils;

public class AnimationEndListener implements Animation.AnimationListener {
    public final LoginHelper helper;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public AnimationEndListener(LoginHelper loginHelper) {
        this.helper = loginHelper;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The helper holds the activity only weakly, so it may be gone when the animation ends; in
        // that case nothing changes.
        Activity activity = this.helper.activityRef.get();
        if (activity != null) {
            ViewUtils.setStatusBarColor(activity, R.color.z_text_color);
        }
    }
}
