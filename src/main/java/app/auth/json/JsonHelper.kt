/*
 * Converts between JSON text and objects through one shared lenient Gson instance, which is built
 * once when the object is first used. Both directions catch Gson's I/O errors (and syntax errors
 * when parsing), print the stack trace and return null instead of throwing.
 */
package app.auth.json

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.Primitives

object JsonHelper {
    private var gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        gson = gsonBuilder.create()
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>?): T? {
        var result: T? = null
        try {
            // Primitives.wrap maps a primitive class to its boxed class, so fromJson("5",
            // Int::class.javaPrimitiveType) casts the parsed Integer without a failure.
            result = Primitives.wrap(type).cast(gson.fromJson(json, type))
        } catch (e: JsonIOException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun toJson(`object`: Any?): String? {
        var result: String? = null
        try {
            result = gson.toJson(`object`)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
        return result
    }
}
