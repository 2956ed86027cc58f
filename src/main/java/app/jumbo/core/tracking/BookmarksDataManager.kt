package app.jumbo.core.tracking

import app.analytics.AnalyticsTracker

/**
 * Keeps the app's analytics data in step with the server. Reading [isSyncCompleted] sends what is
 * queued and tells whether nothing is left.
 */
class BookmarksDataManager private constructor() {

    val isSyncCompleted: Boolean
        get() = AnalyticsTracker.flush()

    companion object {
        private val shared by lazy { BookmarksDataManager() }

        @JvmStatic
        fun getInstance(): BookmarksDataManager = shared
    }
}
