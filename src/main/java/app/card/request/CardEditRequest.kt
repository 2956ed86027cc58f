/*
 * Pairs an integer card id with a non-null card name string.
 */
package app.card.request

data class CardEditRequest(
    val cardID: Int,
    val cardName: String
)
