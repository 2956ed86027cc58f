/*
 * Base response item for a snippet list, holding an id, snippet and layout configs, a load-more
 * config and the raw data. The @JsonAdapter annotation makes Gson hand every parse of this type to
 * SnippetJsonDeserializer rather than mapping fields by reflection.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData : Serializable {
    @SerializedName(value = ID_KEY) @Expose
    var id: String? = null
    @SerializedName(value = SNIPPET_DATA_KEY) @Expose
    var snippetConfig: SnippetConfig? = null
    @SerializedName(value = LAYOUT_DATA_KEY) @Expose
    var layoutData: LayoutData? = null
    @SerializedName(value = LOAD_MORE_CONFIG_KEY) @Expose
    var loadMoreConfig: LoadMoreConfig? = null
    /**
     * Typed Any so it can carry whatever object the deserializer builds for the data key; callers
     * must check its type before use.
     */
    @SerializedName(value = DATA_KEY) @Expose
    var snippetData: Any? = null

    companion object {
        const val LAYOUT_DATA_KEY = "layout_config"
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val LOAD_MORE_CONFIG_KEY = "load_more_config"
        const val DATA_KEY = "data"
        const val ID_KEY = "id"
    }
}
