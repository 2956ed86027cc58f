package core.app.main.restaurant.tracking

import app.analytics.AnalyticsEventData

/**
 * Tracking of the restaurant post and gallery pages. [tracker] sends a page-view event carrying
 * the restaurant id and the page's name; it is a field so another tracker can be set in its place.
 */
object ImageViewerHelper {
    /** Sends one page view: the restaurant's id and the page label. */
    interface ImageViewerTracker {
        fun track(resId: Int, page: String?)
    }

    @JvmField
    var tracker: ImageViewerTracker = object : ImageViewerTracker {
        override fun track(resId: Int, page: String?) {
            val builder = AnalyticsEventData.builder()
            builder.eventName = "page_viewed"
            builder.var1 = resId.toString()
            builder.var2 = page ?: ""
            builder.send()
        }
    }
}
