/*
 * Applies each value from a ValueAnimator as the footnote text's top padding, keeping the other
 * three sides, so the footnote text shifts as the animation runs.
 */
package app.login2;

import android.animation.ValueAnimator;
import android.widget.TextView;
import com.application.zomato.login.ZomatoActivity;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZomatoActivity activity;

    public PaddingAnimatorListener(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ZomatoActivity zomatoActivity = this.activity;
        TextView footerText = zomatoActivity.viewBinding.footnoteText;
        // The animator must produce Integer values, or this cast throws.
        footerText.setPadding(footerText.getPaddingLeft(), ((Integer) valueAnimator.getAnimatedValue()).intValue(), zomatoActivity.viewBinding.footnoteText.getPaddingRight(), zomatoActivity.viewBinding.footnoteText.getPaddingBottom());
    }
}
