/*
 * Wraps the cart bill-item holder, passing null as its second argument.
 */
package app.combo.viewholder;

import android.view.View;

public class BaseCartItemViewHolder extends app.cart.billitem.BaseCartItemViewHolder {
    public BaseCartItemViewHolder(View v) {
        super(v, null);
    }
}
