package app.order.cart;

import android.view.View;

/** The cart button's action while the order can't be placed (the message says why): nothing. */
public final class NoOpAction implements View.OnClickListener {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public void onClick(View v) {
    }
}
