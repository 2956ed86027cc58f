package app.cart.items

/** A cart item row's data, as the cart item callbacks hand it on. */
class CartItemData
