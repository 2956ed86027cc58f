/*
 * Creates one shared Gson instance that writes null fields and parses malformed JSON leniently.
 */
package app.network.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    @JvmField
    val gson: Gson

    init {
        val builder = GsonBuilder()
        builder.serializeNulls()
        builder.setLenient()
        gson = builder.create()
    }
}
