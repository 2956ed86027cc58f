/*
 * Builds a RestaurantSnippetResponseDataWrapper from one snippet JSON object. The id,
 * layout_config and snippet_config members are parsed with the Gson from ResourceHelper.bridge,
 * and the snippet body is handed to the inherited deserializeJson.
 */
package com.application.zomato.newRestaurant.models.data.v14

import app.resources2.ResourceHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SnippetJsonDeserializerRes : GenericSnippetJsonDeserialiser<Any>() {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        // A non-object element makes asJsonObject throw, while a null json leaves every lookup
        // below null.
        val jsonObject = json?.asJsonObject
        val layoutDataObj = jsonObject?.get("layout_config")
        val layoutData = ResourceHelper.bridge?.getGson()?.fromJson(layoutDataObj, LayoutData::class.java)

        val snippetConfigObj = jsonObject?.get("snippet_config")
        val snippetConfig = ResourceHelper.bridge?.getGson()?.fromJson(snippetConfigObj, SnippetConfig::class.java)

        val idObj = jsonObject?.get("id")
        val id = ResourceHelper.bridge?.getGson()?.fromJson(idObj, String::class.java)

        val data = RestaurantSnippetResponseDataWrapper()
        data.id = id
        data.layoutData = layoutData
        // This runs after layoutData is set, since its snippetType selects how the whole object is
        // parsed into snippetData.
        data.snippetData = deserializeJson(json?.asJsonObject, data.layoutData?.snippetType)
        data.snippetConfig = snippetConfig

        return data
    }
}
