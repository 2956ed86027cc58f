package gold.cart.payment

/**
 * What helpers outside the gold cart need of its payment screen: showing a message. The
 * screen's full interaction contract, nested in its view model, extends it.
 */
interface GoldCartPaymentInteraction {
    fun showMessage(message: String)
}
