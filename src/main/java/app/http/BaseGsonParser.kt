package app.http

import com.google.gson.Gson

/**
 * The app's Gson entry point under the name most code imports: the same lenient Gson as
 * [GsonHelper], plus helpers that turn objects into JSON strings.
 */
object BaseGsonParser {
    @JvmStatic
    fun getGson(): Gson = GsonHelper.getGson()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = GsonHelper.fromJson(json, clazz)

    @JvmStatic
    fun toJson(obj: Any?): String? = GsonHelper.toJson(obj)

    /** JSON text of obj; null stays "null". */
    @JvmStatic
    fun convertObjectToJsonString(obj: Any?): String = getGson().toJson(obj)

    /** JSON text of obj, the form the trackers take. */
    @JvmStatic
    fun convertObjectToJson(obj: Any?): String = getGson().toJson(obj)
}
