package main.tracking.review

import app.analytics.AnalyticsTracker
import app.ordering.tracking.feedback.gallery.Analytics

/** Analytics of the review editor. */
object ReviewTracker {

    /** An action ([actionType]) on the review of restaurant [resId] (tab [tabId]) at [rating] stars, of kind [reviewType]. */
    @JvmStatic
    fun trackAction(resId: Int, tabId: String?, rating: Int, actionType: String, reviewType: String) {
        AnalyticsTracker.trackEvent("review_action", resId.toString(), tabId, rating.toString(), "$actionType|$reviewType")
    }

    /** A photo of the editor's photo row picked or unpicked (as the other review pages track it). */
    @JvmStatic
    fun trackPhotoSelection(selected: Boolean, source: String, resId: Int?, tabId: String?, rating: Double?, imageUri: String?, index: Int, isPreloaded: Boolean) =
        Analytics.trackPhotoSelection(selected, source, resId, tabId, rating, imageUri, index, isPreloaded)
}
