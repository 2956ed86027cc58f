package app.commons.network

import org.json.JSONObject

object JsonUtils {
    /** The map as one JSON object string; "{}" for null. */
    @JvmStatic
    fun mapToJson(map: Map<String, String>?): String = JSONObject(map ?: emptyMap<String, String>()).toString()
}
