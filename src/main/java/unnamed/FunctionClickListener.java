/*
 * Adapts a Kotlin Function0 to a ClickListener. Kinds 0 and 1 both invoke the stored function with
 * no arguments on each click and ignore the view; any other kind throws.
 */
package unnamed;

import android.view.View;

import userlogin.events.ClickListener;

public final class FunctionClickListener implements ClickListener {
    public final int kind;
    /**
     * Must be a Function0, because it is cast on every click.
     */
    public final Object target;

    public FunctionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            }
            throw null;
        }
        ((kotlin.jvm.functions.Function0) this.target).invoke();
    }
}
