/*
 * Builds a SnippetResponseData from one snippet JSON object. It reads layout_config,
 * snippet_config, load_more_config and id with the Gson from ResourceHelper.bridge, then passes
 * the whole object and the layout's snippet type to the inherited deserializeJson to build the
 * snippet body.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.resources2.ResourceHelper
import java.lang.reflect.Type

class SnippetJsonDeserializer : GenericSnippetJsonDeserialiser<Any>() {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // asJsonObject throws if the element is not a JSON object, so arrays or primitives fail
        // here rather than giving an empty response.
        val dataJson = json?.asJsonObject

        val layoutJson = dataJson?.get("layout_config")
        // When bridge or getGson() is null, every helper value below stays null and only
        // snippetData can still be filled.
        val layoutData = ResourceHelper.bridge?.getGson()?.fromJson(layoutJson, LayoutData::class.java)

        val snippetConfigJson = dataJson?.get("snippet_config")
        val snippetConfigData = ResourceHelper.bridge?.getGson()?.fromJson(snippetConfigJson, SnippetConfig::class.java)

        val loadMoreConfigJson = dataJson?.get("load_more_config")
        val loadMoreConfigData = ResourceHelper.bridge?.getGson()?.fromJson(loadMoreConfigJson, LoadMoreConfig::class.java)

        val idJson = dataJson?.get("id")
        val id = ResourceHelper.bridge?.getGson()?.fromJson(idJson, String::class.java)

        val snippetUniqueResponse = SnippetResponseData()
        snippetUniqueResponse.id = id
        snippetUniqueResponse.layoutData = layoutData
        // This must follow the layoutData assignment because the snippet type is read back from
        // it; without layout_config the type passed is null.
        snippetUniqueResponse.snippetData = deserializeJson(dataJson, snippetUniqueResponse.layoutData?.snippetType)
        snippetUniqueResponse.snippetConfig = snippetConfigData
        snippetUniqueResponse.loadMoreConfig = loadMoreConfigData
        return snippetUniqueResponse
    }

}
