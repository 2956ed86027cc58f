/*
 * Tab model whose payload class depends on its type. Through @JsonAdapter, Gson hands every
 * TabData to MasterTabDataJsonDeserializer. The deserializer reads each fixed key separately with
 * GsonHelper's Gson and then chooses a class from "type". It parses the object stored under the
 * key named by that type value into tabData, typed Any, so callers must cast it according to type.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import app.http.GsonHelper

import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(TabData.MasterTabDataJsonDeserializer::class)
data class TabData(@SerializedName("id") @Expose var id: String? = null,
              @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
              @SerializedName("title") @Expose var title: TextData? = null,
              @SerializedName("type") @Expose var type: String? = null,
              @SerializedName("tab_top_image") @Expose var tabTopImageData: ImageData? = null,
              var tabData : Any? = null) : Serializable {

    companion object {
        const val ID_KEY = "id"
        const val IS_SELECTED_KEY = "is_selected"
        const val TITLE_KEY = "title"
        const val TYPE_KEY = "type"
        /**
         * Despite the TYPE_ prefix, this is the JSON key of the top image, not a tab type.
         */
        const val TYPE_TAB_TOP_IMAGE = "tab_top_image"
        const val TAB_TYPE_REVIEWS = "reviews"
        const val TAB_TYPE_MENU = "menu"
        const val TAB_TYPE_RESTAURANT = "restaurant"
    }

    class MasterTabDataJsonDeserializer : JsonDeserializer<TabData?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TabData {
            // A null element leaves every field null, because Gson returns null for a null
            // JsonElement; a non-object element makes asJsonObject throw.
            val jsonObj = json?.asJsonObject

            val id : String? = GsonHelper.getGson()?.fromJson(jsonObj?.get(ID_KEY), String::class.java)
            val title : TextData? = GsonHelper.getGson()?.fromJson(jsonObj?.get(TITLE_KEY), TextData::class.java)
            val isSelected : Boolean? = GsonHelper.getGson()?.fromJson(jsonObj?.get(IS_SELECTED_KEY), Boolean::class.java)
            val type : String? = GsonHelper.getGson()?.fromJson(jsonObj?.get(TYPE_KEY), String::class.java)
            val topImage : ImageData? = GsonHelper.getGson()?.fromJson(jsonObj?.get(TYPE_TAB_TOP_IMAGE), ImageData::class.java)
            // The payload stored under the type's own key is parsed by the lowercased tab type
            val tabType: Type? = when(type?.lowercase()) {
                TAB_TYPE_REVIEWS -> object : TypeToken<ReviewApiResponseModel>() {}.type
                TAB_TYPE_MENU -> object : TypeToken<ZMenuInfo>() {}.type
                TAB_TYPE_RESTAURANT -> object : TypeToken<NewRestaurant>() {}.type
                else -> null
            }

            val tabData = if (tabType != null) {
                // The key is the type as received, not lowercased, so type "Menu" reads the "Menu"
                // key; if that key is missing, get returns null and so does tabData.
                GsonHelper.getGson()?.fromJson<Any>(jsonObj?.get(type), tabType)
            } else
                null

            return TabData(id, isSelected, title, type, topImage, tabData)
        }
    }
}
