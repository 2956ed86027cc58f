package app.auth.json

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import f.k.d.a0.r
import f.k.d.j
import f.k.d.k

object JsonHelper {
    private var gson: j

    init {
        val gsonBuilder = k()
        gsonBuilder.b()
        gson = gsonBuilder.a()
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>?): T? {
        // Stays null if parsing throws JsonIOException or JsonSyntaxException, so bad input
        // returns null. Other exceptions still propagate.
        var result: T? = null
        try {
            result = r.a(type).cast(gson.h(json, type))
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
        // Null is returned if writing throws JsonIOException.
        try {
            result = gson.n(`object`)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }
        return result
    }
}
