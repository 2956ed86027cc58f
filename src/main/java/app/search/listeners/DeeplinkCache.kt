/*
 * Reads a JSON map of search deeplinks from preferences once, when the object is first used, and
 * exposes its dineout entry.
 */
package app.search.listeners

import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.google.gson.reflect.TypeToken

/**
 * A singleton class for managing search deeplinks
 */
object DeeplinkCache {
    var deeplinksMap: HashMap<String, String>? = null

    init {
        // Any failure while reading or parsing is caught, which leaves deeplinksMap null.
        runCatching {
            val type = object : TypeToken<HashMap<String, String>>() {
            }.type

            val savedData = PrefsHelper.getString("KEY_SEARCH_DEEPLINKS", "")
            this.deeplinksMap = GsonHelper.getGson().fromJson(savedData, type)
        }
    }

    /**
     * Gives an empty string when the map is missing or has no dineout key.
     */
    @JvmStatic
    val dineoutDeeplink: String
        get() = deeplinksMap?.get("dineout") ?: ""
}
