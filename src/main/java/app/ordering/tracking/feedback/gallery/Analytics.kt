package app.ordering.tracking.feedback.gallery

import app.analytics.AnalyticsTracker

/** Analytics of the photo gallery of the review pages. */
object Analytics {

    /**
     * A photo of the gallery row selected ([selected] true) or unselected on a page ([source]),
     * for the restaurant and tab under review at [rating]; the photo's uri, its place in the row
     * and whether it was one of the preloaded device photos.
     */
    @JvmStatic
    fun trackPhotoSelection(
        selected: Boolean,
        source: String,
        resId: Int?,
        tabId: String?,
        rating: Double?,
        imageUri: String?,
        index: Int,
        isPreloaded: Boolean
    ) {
        AnalyticsTracker.trackEvent(
            if (selected) "gallery_photo_selected" else "gallery_photo_unselected",
            source,
            listOfNotNull(resId?.toString(), tabId).joinToString("|"),
            rating?.toString(),
            "$index|$isPreloaded|${imageUri ?: ""}"
        )
    }
}
