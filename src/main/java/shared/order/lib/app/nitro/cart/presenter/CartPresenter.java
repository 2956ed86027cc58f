package shared.order.lib.app.nitro.cart.presenter;

/** The order cart screen's presenter (the screen holds it under this type). */
public interface CartPresenter {
}
