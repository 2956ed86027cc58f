package app.ui.animation2;

import chat.support.analytics.ChatErrorReporter;

public class SpringUpdater extends f.i.x.c {

    public final Listener listener;

    public SpringUpdater(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void d(f.i.x.d spring) {
        // NOOP
    }

    @Override
    public void a(f.i.x.d spring) {
        float value = (float) spring.d.a;
        // Scale follows a quadratic curve in the current spring value
        float scale = listener.startScale + (listener.linearScale * value) + (listener.quadraticScale * value * value );
        listener.view.setScaleX(scale);
        listener.view.setScaleY(scale);
        try {
            // Settled is reported only when the float-cast value equals exactly 1.0f.
            if (listener.animator.callback != null && value == 1.0f) {
                listener.animator.callback.onScaleSettled(listener.view, 1);
            }
        } catch (Exception e) {
            ChatErrorReporter.INSTANCE.logException(e, true);
        }

    }
}
