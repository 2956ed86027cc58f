/*
 * Describes one snippet in a banner or item list: its type, layout and snippet config, and id,
 * with the type-specific payload held in snippetData.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.crystalrevolution.util.CrystalJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

import java.io.Serializable

/**
 * Gson hands each object of this class to CrystalJsonDeserializer instead of its reflective
 * reader, so snippetData, which has no JSON key, gets its value only from that deserializer.
 */
@JsonAdapter(CrystalJsonDeserializer::class)
open class CrystalSnippetItemsData(
    @Expose
    @SerializedName(TYPE_KEY)
    val type: String?,

    @Expose
    @SerializedName(LAYOUT_CONFIG_KEY)
    val layoutConfig: LayoutData?,

    @Expose
    @SerializedName(SNIPPET_CONFIG_KEY)
    val snippetConfig: SnippetConfig?,

    @Expose
    @SerializedName(ID)
    val id: String?,

    val snippetData: Any?
) : Serializable {

    /**
     * Shared key names, so the annotations and hand-written lookups read the same JSON fields.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val SNIPPET_CONFIG_KEY = "snippet_config"
        const val ID = "id"
    }
}
