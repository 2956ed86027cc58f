package f.k.d

import com.google.gson.Gson

/** Obfuscated name of Gson (final, so held rather than extended); n(src) is toJson(src). */
class j {
    private val gson = Gson()

    fun n(src: Any?): String = gson.toJson(src)
}
