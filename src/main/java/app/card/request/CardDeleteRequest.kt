/*
 * Wraps a single integer card id with no serialization name annotations.
 */
package app.card.request

data class CardDeleteRequest(
    val cardID: Int
)
