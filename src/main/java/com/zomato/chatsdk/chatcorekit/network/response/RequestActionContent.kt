/*
 * Describes a request that an action can issue, with its type, url, string params and an optional
 * JSON body, and uses writeReplace and readResolve so that Java serialization handles a
 * string-only copy instead of the object itself.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.Serializable

/**
 * Params holds only String values. Java serialization writes body as its JSON text, since
 * JsonObject is not Serializable.
 */
data class RequestActionContent(
        @SerializedName("requestType")
        @Expose
        val requestType: String?,

        @SerializedName("url")
        @Expose
        val url: String?,

        @SerializedName("params")
        @Expose
        val params: HashMap<String, String>?,

        @SerializedName("body")
        @Expose
        val body: JsonObject?) : Serializable {

        /**
         * Java serialization calls writeReplace and writes the returned SerialForm in place of
         * this object; a null body stays null rather than becoming the text "null".
         */
        private fun writeReplace(): Any = SerialForm(requestType, url, params, body?.toString())

        /**
         * Private, so it is reached only through writeReplace; it mirrors the outer fields but
         * holds body as text.
         */
        private class SerialForm(
                val requestType: String?,
                val url: String?,
                val params: HashMap<String, String>?,
                val body: String?) : Serializable {
                // Runs after a SerialForm is read back and rebuilds the outer object, e.g. body
                // text {"a":1} parses back to an equal JsonObject, while text such as [1] makes
                // asJsonObject throw.
                private fun readResolve(): Any =
                        RequestActionContent(requestType, url, params, body?.let { JsonParser.parseString(it).asJsonObject })
        }
}
