/*
 * Models one section of the location page, where the type string decides how the payload is
 * parsed. Gson sends parsing through the nested deserializer. It reads the type, looks up a
 * matching payload type, and for saved addresses parses the value stored under that same key into
 * sectionData. Any other type leaves sectionData null.
 */
package com.library.zomato.ordering.location.model

import app.http.GsonHelper
import app.location.address.SavedAddressListType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(LocationSectionData.LocationSectionDeserializer::class)
data class LocationSectionData(
    @Expose @SerializedName(TYPE) val type: String?,
    val sectionData: Any? = null,
    val sectionHeaderTitle: String? = null
) : Serializable {
    class LocationSectionDeserializer : JsonDeserializer<LocationSectionData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocationSectionData {
            val jsonObject: JsonObject? = json?.asJsonObject
            val sectionName = jsonObject?.get(TYPE)?.asString
            val type = jsonObject?.get(TYPE)?.asString
            // The match ignores case, so "Saved_Addresses" also selects the saved address list
            // type.
            val sectionType = when (sectionName?.lowercase()) {
                TYPE_SAVED_ADDRESSES -> {
                    SavedAddressListType().getType()
                }
                else -> null
            }
            // For {"type":"saved_addresses","saved_addresses":[...]}, this takes the array. The
            // key is the type string as written, not lowercased.
            val data = if (sectionType != null) {
                jsonObject?.get(sectionName)
            } else null
            // The section payload is stored under a key equal to the section's type
            val sectionData = if (sectionType != null) {
                GsonHelper.getGson()?.fromJson<Any>(data, sectionType)
            } else null
            // sectionHeaderTitle is not passed here, so it stays null after parsing.
            return LocationSectionData(type,sectionData)
        }
    }

    companion object {
        const val TYPE = "type"
        const val TYPE_SAVED_ADDRESSES = "saved_addresses"
    }
}
