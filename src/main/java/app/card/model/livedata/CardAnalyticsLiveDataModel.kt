/*
 * Pairs an integer request code with an optional message string.
 */
package app.card.model.livedata

data class CardAnalyticsLiveDataModel(
    val requestCode: Int,
    val message: String?
)
