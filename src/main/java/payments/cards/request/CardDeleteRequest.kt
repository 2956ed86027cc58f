/*
 * Identifies a card to delete by its integer ID.
 */
package payments.cards.request

data class CardDeleteRequest(val cardID: Int)
