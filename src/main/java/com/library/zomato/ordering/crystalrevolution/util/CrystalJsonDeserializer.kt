package com.library.zomato.ordering.crystalrevolution.util

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

/**
 * Builds one [CrystalSnippetItemsData] from an order-tracking snippet object: its "type",
 * "layout_config", "snippet_config" and "id", and the payload parsed by the shared snippet table
 * for the layout's snippet type (the item's own type when the layout names none).
 */
class CrystalJsonDeserializer : GenericSnippetJsonDeserialiser<Any>() {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // A non-object element makes asJsonObject throw, as for the other snippet deserialisers.
        val jsonObject = json?.takeIf { !it.isJsonNull }?.asJsonObject ?: return null
        val gson = GsonHelper.getGson()
        val type = jsonObject.get(CrystalSnippetItemsData.TYPE_KEY)?.takeIf { it.isJsonPrimitive }?.asString
        val layoutData = gson.fromJson(jsonObject.get(CrystalSnippetItemsData.LAYOUT_CONFIG_KEY), LayoutData::class.java)
        val snippetConfig = gson.fromJson(jsonObject.get(CrystalSnippetItemsData.SNIPPET_CONFIG_KEY), SnippetConfig::class.java)
        val id = jsonObject.get(CrystalSnippetItemsData.ID)?.takeIf { it.isJsonPrimitive }?.asString
        val snippetData = deserializeJson(jsonObject, layoutData?.snippetType ?: type)
        return CrystalSnippetItemsData(type, layoutData, snippetConfig, id, snippetData)
    }
}
