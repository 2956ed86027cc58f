/*
 * Pairs a card token with a CVV, both required non-null strings.
 */
package app.card.request

data class CardRecacheRequest(
    val cardToken: String,
    val cardCVV: String)
