/*
 * Runs a stored no-argument Kotlin function on each click. Modes 0 and 1 behave the same, and any
 * other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import userlogin.events.ClickListener;

/**
 * Lambda class for ClickListener
 */
public final class InvokeClickListener implements ClickListener {
    /**
     * Must be a Function0; its return value is discarded.
     */
    public final Object function;
    public final int mode;

    public InvokeClickListener(int mode, Object function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((Function0)function).invoke();
                break;
            case 1:
                ((Function0)function).invoke();
                break;
            default:
                throw null;
        }
    }
}
