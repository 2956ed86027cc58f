package app.payment.json

import com.google.gson.Gson

/**
 * The payment kit's one Gson instance.
 */
object ZGsonWrapper {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
