/*
 * Turns a page config JSON object into a PageConfigItem. The "type" string picks the config class,
 * and the payload is read from the key named by that same string, then kept untyped in
 * pageConfigItemData. The @JsonAdapter annotation makes Gson call the nested deserializer each
 * time it meets this class, so callers cast pageConfigItemData according to type.
 */
package com.application.zomato.login

import com.application.zomato.appblocker.CrystalPageConfigItem
import com.application.zomato.appconfig.CartConfig
import com.application.zomato.appconfig.HistoryPageConfig
import com.application.zomato.appconfig.SettingsPageConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Only the deserializer below fills pageConfigItemData, since the field has no serialized name of
 * its own.
 */
@JsonAdapter(PageConfigItem.PageConfigItemDeserializer::class)
data class PageConfigItem(
    @SerializedName(TYPE)
    @Expose
    val type: String? = null,
    val pageConfigItemData: Any? = null) : Serializable{
    companion object{
        const val TYPE = "type"
        const val TYPE_O2_HISTORY_PAGE = "o2_history"
        const val TYPE_O2_CART = "o2_cart"
        const val TYPE_SETTINGS_PAGE = "settings"
    }

    /**
     * A null or absent JSON gives a PageConfigItem with both fields null rather than an exception.
     */
    class PageConfigItemDeserializer: JsonDeserializer<PageConfigItem> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PageConfigItem {
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(TYPE)?.asString
            // The payload key repeats the type value: for example
            // {"type":"o2_cart","o2_cart":{...}} yields a CartConfig. An unknown or missing type
            // maps to null, which leaves pageConfigItemData null.
            val objectType: Type? = when(type){
                TYPE_O2_HISTORY_PAGE-> object:TypeToken<HistoryPageConfig>(){}.type
                "crystal" -> object:TypeToken<CrystalPageConfigItem>(){}.type
                TYPE_O2_CART-> object:TypeToken<CartConfig>(){}.type
                // The builder excludes fields without @Expose, so only annotated fields of the
                // chosen config class are filled from the payload.
                TYPE_SETTINGS_PAGE -> object:TypeToken<SettingsPageConfig>(){}.type
                else -> null
            }
            // The page data is read with a fresh Gson instance, not with the given context
            return PageConfigItem(type, objectType?.let { jsonObject?.get(type)?.let { deserializedValue-> GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }.create().fromJson<Any>(
                deserializedValue, it)  } })
        }
    }
}
