/*
 * Rebound spring listener that turns each spring value into a view scale using Listener's factors,
 * and notifies the callback when the value is exactly 1.
 */
package app.ui.animation2;

import chat.support.analytics.ChatErrorReporter;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

public class SpringUpdater extends SimpleSpringListener {

    public final Listener listener;

    public SpringUpdater(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
        // NOOP
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        // Scale follows a quadratic curve in the current spring value
        float scale = listener.startScale + (listener.linearScale * value) + (listener.quadraticScale * value * value );
        listener.view.setScaleX(scale);
        listener.view.setScaleY(scale);
        try {
            // Exact equality with 1.0f after the float cast, so a value only near 1 does not count
            // as settled.
            if (listener.animator.callback != null && value == 1.0f) {
                listener.animator.callback.onScaleSettled(listener.view, 1);
            }
        } catch (Exception e) {
            ChatErrorReporter.INSTANCE.logException(e, true);
        }

    }
}
