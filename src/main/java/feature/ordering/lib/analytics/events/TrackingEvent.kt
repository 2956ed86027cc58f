package feature.ordering.lib.analytics.events

/**
 * Builds the home tab and search bar events: the tab type is the event name, then the page id, tab
 * order, search keyword, clicked index, page load time and time to click fill values 1..6 in that
 * order (a missing value is sent empty). The result is the app's [app.tracking.events.TrackingEvent].
 */
object TrackingEvent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var tabType: String? = null
        private var pageId: String? = null
        private var tabOrder: String? = null
        private var searchKeyword: String? = null
        private var clickedIndex: Int? = null
        private var pageLoadTime: Long? = null
        private var timeToClick: Long? = null

        fun setTabType(value: String?): Builder = apply { tabType = value }
        fun setPageId(value: String?): Builder = apply { pageId = value }
        fun setTabOrder(value: String?): Builder = apply { tabOrder = value }
        fun setSearchKeyword(value: String?): Builder = apply { searchKeyword = value }
        fun setClickedIndex(value: Int?): Builder = apply { clickedIndex = value }
        fun setPageLoadTime(value: Long?): Builder = apply { pageLoadTime = value }
        fun setTimeToClick(value: Long?): Builder = apply { timeToClick = value }

        fun create(): app.tracking.events.TrackingEvent {
            val builder = app.tracking.events.TrackingEvent.builder()
            builder.eventName = tabType
            return builder
                .setValue(1, pageId)
                .setValue(2, tabOrder)
                .setValue(3, searchKeyword)
                .setValue(4, clickedIndex?.toString())
                .setValue(5, pageLoadTime?.toString())
                .setValue(6, timeToClick?.toString())
                .build()
        }

        fun build(): app.tracking.events.TrackingEvent = create()
    }
}
