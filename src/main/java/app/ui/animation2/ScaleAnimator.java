/*
 * Scales a view from full size toward a target with a ScaleAnimation, then hands off to Listener
 * and SpringUpdater. A callback, if set, hears of start, end and settling, and callback or setup
 * exceptions are logged rather than thrown.
 */
package app.ui.animation2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import chat.support.analytics.ChatErrorReporter;

public class ScaleAnimator {
    public AnimationCallback callback;

    /**
     * Shared instance filled by getDefaultInstance; it is public and not final, so other code can
     * replace it.
     */
    public static ScaleAnimator instance;

    public ScaleAnimator(AnimationCallback mCallback) {
        this.callback = mCallback;
    }

    public void animateScale(View v, long duration, float toScale, float linearFactor, float quadraticFactor) {
        // A null view is ignored without logging.
        if (v == null)
            return;

        try {
            // Both axes scale from 1.0 to toScale around the view's center, at 0.5 of its own
            // width and height.
            ScaleAnimation animation = new ScaleAnimation(
                    1.0f, toScale,
                    1.0f, toScale,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(duration);

            // toScale becomes the Listener's startScale, the constant term of the spring's scale
            // curve.
            final Listener sl = new Listener(this,v, toScale, linearFactor, quadraticFactor);
            animation.setAnimationListener(sl);
            v.startAnimation(animation);

        } catch (Exception e) {
            ChatErrorReporter.INSTANCE.logException(e, true);
        }
    }

    /** The shared animator without a callback, made on first use. */
    public static ScaleAnimator getDefaultInstance() {
        if (instance == null) {
            instance = new ScaleAnimator(null);
        }
        return instance;
    }
}
