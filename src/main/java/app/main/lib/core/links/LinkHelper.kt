package app.main.lib.core.links

/** The app's own link for a path (the link router opens it). */
object LinkHelper {
    @JvmStatic
    fun getUrl(path: String): String = "zomato://$path"
}
