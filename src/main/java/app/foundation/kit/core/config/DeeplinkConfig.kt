package app.foundation.kit.core.config

/**
 * The app's named deeplinks (e.g. "delivery"), as the app config sends them; null until the config
 * has been read.
 */
object DeeplinkConfig {
    @JvmStatic
    var deeplinks: Map<String, String>? = null
}
