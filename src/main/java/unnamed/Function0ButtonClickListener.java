/*
 * Runs a stored Kotlin Function0 when the login ClickListener fires. Variants 0 and 1 both just
 * invoke the target, and the clicked view is not used.
 */
package unnamed;

import android.view.View;

import userlogin.events.ClickListener;

public final class Function0ButtonClickListener implements ClickListener {
    /** Selects which of the merged click handlers this instance acts as. */
    public final int variant;
    /**
     * Must be a Function0, since it is cast on every click.
     */
    public final Object target;

    public Function0ButtonClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // userlogin.events.ClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            ((kotlin.jvm.functions.Function0) this.target).invoke();
        } else if (i == 1) {
            ((kotlin.jvm.functions.Function0) this.target).invoke();
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
