package app.order.cart;

import android.view.View;

/** The cart button's action: Asks for the name and a verified phone (personal details page). */
public class PersonalDetailsAction implements View.OnClickListener {
    public final OrderCartPresenter presenter;

    public PersonalDetailsAction(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onPersonalDetailsClicked();
    }
}
