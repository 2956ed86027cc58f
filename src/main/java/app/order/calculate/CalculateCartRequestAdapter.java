package app.order.calculate;

import com.library.zomato.ordering.data.CalculateCart;

import app.order.state.CartStateUpdater;

/**
 * Turns the calculation's answer into the cart state: a cart answer is applied, an answer without
 * one (or a failed status) is an error with the server's message.
 */
public class CalculateCartRequestAdapter {
    public final CartStateUpdater stateUpdater;
    public final String orderJson;

    public CalculateCartRequestAdapter(CartStateUpdater stateUpdater, String orderJson) {
        this.stateUpdater = stateUpdater;
        this.orderJson = orderJson;
    }

    public void onResponse(CalculateCart.Container container) {
        CalculateCart cart = container != null ? container.getCart() : null;
        if (cart == null) {
            stateUpdater.onFailure(null);
        } else if ("failed".equalsIgnoreCase(cart.getStatus())) {
            stateUpdater.onFailure(cart.getMessage());
        } else {
            stateUpdater.apply(cart);
        }
    }
}
