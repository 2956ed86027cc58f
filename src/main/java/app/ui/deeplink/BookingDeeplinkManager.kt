package app.ui.deeplink

/** The app's link for a table-booking path (the link router opens it). */
object BookingDeeplinkManager {
    @JvmStatic
    fun build(path: String): String = "zomato://$path"
}
