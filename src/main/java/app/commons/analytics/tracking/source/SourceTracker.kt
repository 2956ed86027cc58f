package app.commons.analytics.tracking.source

/** The source the app's tracking names for the screen in view (a page sets it when it starts). */
class SourceTracker private constructor() {

    @JvmField
    var source: String? = null

    companion object {
        private val instance = SourceTracker()

        @JvmStatic
        fun getInstance(): SourceTracker = instance
    }
}
