package app.ordering.lib.core.deeplinks

/**
 * The app's named deeplinks (e.g. "delivery", "takeaway", "gold", "dineout", "nearby") as the app
 * config sends them; the routers follow them for the old short links. Null until the config was
 * read.
 */
object DeeplinkRepository {
    @JvmField
    var links: HashMap<String, String>? = null

    /** The deeplink of the nearby page; "" while unknown. */
    @JvmStatic
    fun getNearbyDeeplink(): String = links?.get("nearby") ?: ""
}
