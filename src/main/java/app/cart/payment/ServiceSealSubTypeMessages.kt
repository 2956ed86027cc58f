package app.cart.payment

/**
 * The service types the cart tells apart by name (MenuCartData.serviceType).
 */
object ServiceSealSubTypeMessages {
    /** A single-serve (one-portion meals) menu. */
    const val singleServing = "single_serving"
}
