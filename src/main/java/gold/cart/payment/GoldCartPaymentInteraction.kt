package gold.cart.payment

/**
 * What helpers outside the gold cart need of its payment screen: showing a message.
 * [GoldCartPaymentViewModel.GoldCartPaymentInteraction], the screen's full contract, extends it.
 */
interface GoldCartPaymentInteraction {
    fun showMessage(message: String)
}
