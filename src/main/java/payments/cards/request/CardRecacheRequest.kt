/*
 * Carries a card token and CVV, the same two values that CardApi.recacheCard sends.
 */
package payments.cards.request

data class CardRecacheRequest(val cardToken: String, val cardCVV: String) {

    override fun toString(): String {
        return "CardRecacheRequest(cardToken=" + cardToken + ", cardCVV=" + cardCVV + ")"
    }
}
