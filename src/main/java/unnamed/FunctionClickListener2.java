/*
 * Click listener that invokes the Kotlin Function0 it holds; types 0 and 1 both call it, and any
 * other type throws a NullPointerException.
 */
package unnamed;

import android.view.View;

public final class FunctionClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * Must be a Function0, as it is cast on each click.
     */
    public final Object action;

    public FunctionClickListener2(int i, Object obj) {
        this.type = i;
        this.action = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ((kotlin.jvm.functions.Function0) this.action).invoke();
            } else {
                throw null;
            }
        } else {
            ((kotlin.jvm.functions.Function0) this.action).invoke();
        }
    }
}
