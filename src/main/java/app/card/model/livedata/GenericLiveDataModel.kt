/*
 * Pairs a success flag with a required, non-null message string.
 */
package app.card.model.livedata

data class GenericLiveDataModel(
    val success: Boolean,
    val message: String
)
