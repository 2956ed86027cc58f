package app.order.cart;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

/** The menu fetch the cart started without a menu: its step goes to the presenter, which shows the cart or closes. */
public class StepCallback implements MenuSingleton.MenuFetchListener {
    public final OrderCartPresenter presenter;

    public StepCallback(OrderCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMenuFetched(int step) {
        presenter.onStepResult(step);
        if (step != 0 && presenter.attached && MenuSingleton.INSTANCE.menuInfo != null) {
            presenter.pushCartToView();
        }
    }
}
