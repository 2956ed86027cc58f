package com.library.zomato.ordering.crystalrevolution.util

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

/**
 * Builds one [CrystalSnippetItemsData] from an order-tracking snippet object: its "type",
 * "layout_config", "snippet_config" and "id", and the payload parsed by the shared snippet table
 * for the layout's snippet type (the item's own type when the layout names none). The tracking
 * page's own snippets (the crystal cards its renderers draw and the status timeline) are read
 * here first; every other type goes to the shared table.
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
        val snippetType = layoutData?.snippetType ?: type
        val snippetData = crystalType(snippetType)?.let {
            // the payload sits under "data", or else under the snippet type key itself
            gson.fromJson<Any>(jsonObject.get("data") ?: jsonObject.get(snippetType), it)
        } ?: deserializeJson(jsonObject, snippetType)
        return CrystalSnippetItemsData(type, layoutData, snippetConfig, id, snippetData)
    }

    private fun crystalType(snippetType: String?): Type? = when (snippetType?.lowercase()) {
        "crystal_snippet_type_1" -> CrystalSnippetDataType1::class.java
        "crystal_snippet_type_2" -> CrystalSnippetDataType2::class.java
        "crystal_snippet_type_3" -> CrystalSnippetDataType3::class.java
        "crystal_snippet_type_4" -> CrystalSnippetDataType4::class.java
        "crystal_snippet_type_5" -> CrystalSnippetDataType5::class.java
        "timeline_type_1" -> TimelineDataType1::class.java
        "crystal_rider_rating_snippet" -> com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData::class.java
        else -> null
    }
}
