/*
 * Pairs an integer response code with a non-null payload typed Any.
 */
package app.card.model.livedata

data class CardAddLiveDataModel(
    val responseCode: Int,
    val any: Any
)
