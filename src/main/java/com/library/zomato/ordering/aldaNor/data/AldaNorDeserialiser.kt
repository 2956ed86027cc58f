/*
 * Turns one story JSON object into AldaNorNetworkData by reading story_page_type, then parsing the
 * object held under that type's name into ZStoryType1Data, ZStoryType2Data or ZStoryType3Data.
 * deserialize reads the type and passes it, with the whole object, to deserializeJson, which picks
 * the target class. An unknown or missing type still yields a result, with storyPageData null.
 */
package com.library.zomato.ordering.aldaNor.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData.Companion.STORY_PAGE_TYPE
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData.Companion.STORY_PAGE_TYPE_1
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData.Companion.STORY_PAGE_TYPE_2
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData.Companion.STORY_PAGE_TYPE_3
import java.lang.reflect.Type
import java.util.Locale

class AldaNorDeserialiser : JsonDeserializer<AldaNorNetworkData> {

    override fun deserialize(
        json: JsonElement?,
        typeofT: Type?,
        context: JsonDeserializationContext?
    ): AldaNorNetworkData {
        // asJsonObject throws if the element is not a JSON object; a null element makes the type,
        // and then the payload, null.
        val jsonObject = json?.asJsonObject

        val jsonElement = jsonObject?.get(STORY_PAGE_TYPE)
        val storyType: String? = GsonHelper.getGson()?.fromJson<String>(jsonElement, String::class.java)
        val storyData: Any? = deserializeJson(jsonObject, storyType)

        // Never returns null, so callers must check storyPageData for the parsed page.
        return AldaNorNetworkData(storyType, storyData)
    }

    // The page payload is stored under a key equal to the page type itself.
    private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        // The branch is chosen on the lowercased type, but the payload is read under the type
        // string exactly as received. Example:
        // {"story_page_type":"story_page_type_2","story_page_type_2":{...}} gives type
        // "story_page_type_2" with a ZStoryType2Data payload.
        return when (type?.lowercase(Locale.getDefault())) {
            STORY_PAGE_TYPE_1 -> {
                GsonHelper.getGson()
                    ?.fromJson<ZStoryType1Data>(
                        if (jsonObject != null && type != null) jsonObject.get(type) else null,
                        object : TypeToken<ZStoryType1Data>() {}.type
                    )
            }

            STORY_PAGE_TYPE_2 -> {
                GsonHelper.getGson()
                    ?.fromJson<ZStoryType2Data>(
                        if (jsonObject != null && type != null) jsonObject.get(type) else null,
                        object : TypeToken<ZStoryType2Data>() {}.type
                    )
            }

            STORY_PAGE_TYPE_3 -> {
                val videoData = GsonHelper.getGson()
                    ?.fromJson<ZStoryType3Data>(
                        if (jsonObject != null && type != null) jsonObject.get(type) else null,
                        object : TypeToken<ZStoryType3Data>() {}.type
                    )
                videoData
            }

            else -> null
        }
    }
}
