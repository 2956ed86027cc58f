/*
 * Parses a page config whose payload shape depends on its "type" field, using a custom Gson
 * deserializer attached to the class. The deserializer reads "type" first, maps it to a type
 * token, and then parses the payload under that key with the token. Unknown types yield a config
 * with null data.
 */
package com.application.zomato.appconfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.pro.config.ResPageConfigTypeToken
import app.http.GsonHelper

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(PageConfig.PageConfigJsonDeserializer::class)
data class PageConfig(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    val configData: Any? = null
) : Serializable {

    class PageConfigJsonDeserializer : JsonDeserializer<PageConfig> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PageConfig {
            val jsonObject = json?.asJsonObject
            val typeJsonElement = jsonObject?.get(TYPE_KEY)
            val gson = GsonHelper.getGson()
            val type = gson?.fromJson(typeJsonElement, String::class.java)

            // Matching ignores case, so "RES" and "res" both pick the res-page token; a null or
            // any other type gives no token and skips payload parsing.
            val configTypeToken = when (type?.lowercase(Locale.getDefault())) {
                TYPE_RES_PAGE -> ResPageConfigTypeToken().type
                else -> null
            }

            // The config payload is stored under the key named by the "type" value
            val configData = configTypeToken?.let {
                // The lookup uses the type string as received, not lowercased, so a "RES" type
                // reads the "RES" key.
                val configDataJsonElement = jsonObject?.get(type)
                GsonHelper.getGson()?.fromJson<Any>(configDataJsonElement, it)
            }
            return PageConfig(type = type, configData = configData)
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_RES_PAGE = "res"
    }
}
