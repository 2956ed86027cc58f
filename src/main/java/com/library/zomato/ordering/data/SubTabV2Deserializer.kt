/*
 * Builds SubTabV2 from a JSON object by reading its "type" string and passing the object and that
 * string to the inherited deserializeJson for the payload.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SubTabV2Deserializer() : GenericSnippetJsonDeserialiser<SubTabV2>() {
    /**
     * A null element gives a null subTabType.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = SubTabV2(
        subTabType = json?.asJsonObject?.get(SubTabV2.TYPE)?.asString,
        data = deserializeJson(
            json?.asJsonObject,
            json?.asJsonObject?.get(SubTabV2.TYPE)?.asString
        )
    )
}
