package app.consumer.main.home.offers

/** Whether the offers tab has been opened in this run of the app. */
object OffersTabState {
    @JvmStatic
    var isOffersTabOpened: Boolean = false
}
