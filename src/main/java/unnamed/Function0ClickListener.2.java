package unnamed;

import android.view.View;

import userlogin.events.ClickListener;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds invoke the stored Function0, so function must be one. Other kinds throw a
 * NullPointerException.
 */
public final class Function0ClickListener implements ClickListener {
    public final int kind;
    public final Object function;

    public Function0ClickListener(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // userlogin.events.ClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((Function0) this.function).invoke();
        } else if (i == 1) {
            ((Function0) this.function).invoke();
        } else {
            throw null;
        }
    }
}
