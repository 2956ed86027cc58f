/*
 * Animation listener used by ScaleAnimator. It reports the start and end of the scale animation to
 * the animator's callback. At the end it clears the view's animation and creates a rebound spring
 * whose SpringUpdater scales the view with the stored factors.
 */
package app.ui.animation2;

import android.view.View;
import android.view.animation.Animation;

import chat.support.analytics.ChatErrorReporter;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class Listener implements Animation.AnimationListener {
    /**
     * The constant term of the spring's scale curve; ScaleAnimator passes its target scale here.
     */
    public final float startScale;
    public final float quadraticScale;
    public final float linearScale;
    public final View view;
    public final ScaleAnimator animator;

    public Listener(final ScaleAnimator scaleAnimator, View v, float startScale, float linearScale, float quadraticScale) {
        this.animator = scaleAnimator;
        this.view = v;
        this.startScale = startScale;
        this.linearScale = linearScale;
        this.quadraticScale = quadraticScale;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // The callback is read from the animator at each event, so a callback swapped in
            // mid-animation is the one notified. Callback exceptions are logged rather than
            // thrown, so the cleanup and spring setup below still run.
            if (animator.callback != null)
                animator.callback.onScaleEnd(view, 1);
        } catch (Exception e) {
            ChatErrorReporter.INSTANCE.logException(e, true);
        }

        // Clears the finished ScaleAnimation before the spring sets the scale through setScaleX
        // and setScaleY.
        view.clearAnimation();
        Spring s = SpringSystem.create().createSpring();
        s.setCurrentValue(1.0);
        s.setEndValue(1.0);
        // Origami tension 6 and friction 5 set how the spring moves.
        s.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0, 5.0));
        s.addListener(new SpringUpdater(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        try {
            if (animator.callback != null) {
                animator.callback.onScaleStart(view, 1);
            }
        } catch (Exception e) {
            ChatErrorReporter.INSTANCE.logException(e, true);
        }
    }



}
