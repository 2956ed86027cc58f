/*
 * Turns a Gson JSON object into MellaVioItemTabData. It reads the "type" string and, for a
 * recognized type, parses the payload stored under a key equal to that type value. For example,
 * {"type":"search_tab_info","search_tab_info":{...}} parses the inner object with
 * HomeMellaVioTypeToken's type. Any other type, or no Gson from ResourceHelper.bridge, gives data
 * = null and keeps the raw type string.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.base

import app.resources2.ResourceHelper
import app.snippet.tab.HomeMellaVioTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MellaVioDataJsonDeserializer: JsonDeserializer<MellaVioItemTabData> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): MellaVioItemTabData {
        val jsonObect = json?.asJsonObject
        val typeJsonElement = jsonObect?.get(MellaVioItemTabData.TYPE)
        val tabDataType = ResourceHelper.bridge?.getGson()?.fromJson(typeJsonElement, String::class.java)
        val stringType = typeJsonElement?.asString

        if (tabDataType != null) {
            val dataType = when(tabDataType) {
                MellaVioItemTabData.TYPE_SEARCH_TAB_DATA -> HomeMellaVioTypeToken().type
                else -> null
            }
            // The payload key is the type value itself, not a fixed field name.
            val dataJsonElement = jsonObect?.get(tabDataType)
            return MellaVioItemTabData(
                tabDataType = stringType,
                data = dataType?.let {
                    ResourceHelper.bridge?.getGson()?.fromJson<Any?>(dataJsonElement, it)
                }
            )
        }

        return MellaVioItemTabData(tabDataType = stringType, data = null)
    }
}
