package com.application.zomato.zomatoWallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * Gson always builds this class through EvlaVikJsonDeserializer. snippetData has no key of its
 * own; it is read from the key named by the snippet type.
 */
@JsonAdapter(EvlaVikJsonDeserializer::class)
class EvlaVikResponseData(
    @Expose
    @SerializedName(TYPE_KEY)
    val type: String?,
    @Expose
    @SerializedName(LAYOUT_CONFIG_KEY)
    val layoutData: LayoutData?,
    @Expose
    @SerializedName(SNIPPET_CONFIG_KEY)
    var snippetConfig: SnippetConfig? = null,
    val snippetData: Any?,
) : Serializable {
    /**
     * The deserializer reads these same keys, so renaming one changes both sides.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val SNIPPET_CONFIG_KEY = "snippet_config"
    }
}
