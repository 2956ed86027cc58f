/*
 * Parses a blocker item in two steps through a custom Gson adapter. First the "blocker_config"
 * object becomes BlockerConfigData. Then that config's type picks which sibling JSON key to read
 * and which class to parse it into. The result pairs the config with that payload typed as Any, so
 * consumers cast it according to the config's type.
 */
package com.library.zomato.ordering.crystalrevolution.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
        @Expose @SerializedName("blocker_config") val blockerConfig: BlockerConfigData? = null,
        val blockerData: Any? = null
): Serializable {
    companion object {
        const val TYPE_BLOCKER = "blocker_config"
        const val TYPE_SCRATCH_CARD_1 = "scratch_card_type_1"
        const val TYPE_OPEN_GENERIC_BOTTOM_SHEET = "open_generic_bottom_sheet"
        const val TYPE_CLICK_ACTION = "click_action"
    }
    class BlockerItemDeserializer : JsonDeserializer<BlockerItemData> {
        private fun deserializeJson(jsonObject: JsonObject?, typeName: String?) : Any? {
            // Matching ignores case through Locale.ROOT. The payload lookup below, however, uses
            // typeName unchanged as the JSON key.
            val clazz = when (typeName?.lowercase(Locale.ROOT)) {
                TYPE_SCRATCH_CARD_1 -> object : TypeToken<ScratchCardBlockerDataType1>() {}.type
                TYPE_OPEN_GENERIC_BOTTOM_SHEET -> object : TypeToken<GenericBottomSheetData>() {}.type
                TYPE_CLICK_ACTION -> object : TypeToken<ActionItemData>() {}.type
                else -> null
            }
            // An unknown or null type gives a null payload. A missing key passes null to fromJson,
            // which returns null.
            return if (clazz != null) {
                GsonHelper.getGson()?.fromJson<Any>(jsonObject?.get(typeName), clazz)
            } else null
        }
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BlockerItemData {
            // asJsonObject throws if the element is not a JSON object.
            val jsonObject = json?.asJsonObject
            val blockerConfigElement = jsonObject?.get(TYPE_BLOCKER)
            val data = GsonHelper.getGson()?.fromJson(blockerConfigElement, BlockerConfigData::class.java)
            val typeName = data?.type
            val blockerData = deserializeJson(jsonObject, typeName)
            return BlockerItemData(data, blockerData)
        }
    }
}
