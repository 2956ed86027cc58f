package shared.order.lib.app.nitro.state;

import payments.zomato.paymentkit.cards.ZCard;

/**
 * What the order cart has chosen for payment: the promo code typed, the kind of payment method
 * picked ("card", "wallet", "upi", ...), whether that method still needs an action from the user,
 * whether it covers the amount, and the saved card in use.
 */
public class CartState {
    public String promoCode = "";
    public String paymentMethodType;
    public boolean paymentNeedsAction;
    public boolean paymentSufficient = true;
    public ZCard savedCard;
}
