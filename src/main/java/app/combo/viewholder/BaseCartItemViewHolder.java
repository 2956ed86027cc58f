package app.combo.viewholder;

import android.view.View;

import app.cartitems.viewholder.CartItemViewHolder;

/**
 * Cart item holder that passes null as the base constructor's second argument.
 */
public class BaseCartItemViewHolder extends CartItemViewHolder {
    public BaseCartItemViewHolder(View v) {
        super(v, null);
    }
}
