/*
 * Turns a refresh-pages JSON object into RefreshPagesData. It reads the "type" string, asks the
 * bridge to resolve that string to a Java type, and then parses the sibling field named by that
 * same string with the bridge's Gson. For example, {"type":"x","x":{...}} yields type "x" and the
 * payload parsed from "x".
 */
package com.zomato.ui.lib.data.action

import app.resources2.ResourceHelper
import app.bridge.AppBridge
import app.bridge.TypeResolver
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RefreshPagesJsonDeserializer : JsonDeserializer<RefreshPagesData> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): RefreshPagesData? {
        val jsonObject = json?.asJsonObject
        val typeEle = jsonObject?.get("type")
        val typeStr = typeEle?.asString
        val dataJsonObject = json?.asJsonObject
        return RefreshPagesData(typeStr, typeStr?.let { key ->
            val typeResolver: TypeResolver? = ResourceHelper.bridge
            // If the key is unknown or no bridge is set, the payload is null but the type string
            // is kept.
            val dataType: Type = typeResolver?.resolveType(key)
                    ?: return@let null
            val dataJsonObject = dataJsonObject?.get(key)
            val appBridge: AppBridge? = ResourceHelper.bridge
            appBridge?.getGson()?.fromJson<Any>(dataJsonObject, dataType)
        })
    }
}
