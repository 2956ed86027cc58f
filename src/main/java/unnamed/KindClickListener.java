/*
 * Passes a click on a bill item view to that view's callback, reading the callback at click time.
 * Kinds 0 and 1 act the same.
 */
package unnamed;

import android.view.View;

import app.cart.billitem.BillItemView;

public final class KindClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public KindClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View clickedView) {
        int i = this.kind;
        if (i == 0) {
            BillItemView.Callback callback = ((BillItemView) this.target).callback;
            // A view with no callback ignores the click.
            if (callback != null) {
                callback.onBillItemClicked();
            }
        } else if (i != 1) {
            // Any other kind throws a NullPointerException.
            throw null;
        } else {
            BillItemView.Callback callback2 = ((BillItemView) this.target).callback;
            if (callback2 != null) {
                callback2.onBillItemClicked();
            }
        }
    }
}
