package app.order.cart;

import android.view.View;

/** The cart button's action: Verifies the phone (on the personal details page). */
public class PhoneVerifyAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public PhoneVerifyAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onPersonalDetailsClicked();
    }
}
