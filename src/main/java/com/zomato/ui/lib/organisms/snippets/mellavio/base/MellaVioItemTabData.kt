/*
 * Holds one tab item's type string and its payload. The payload is untyped here because
 * MellaVioDataJsonDeserializer picks its class from the type value and leaves it null for types it
 * doesn't recognize.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @desc Data of a single tab snippet item.
 */

@JsonAdapter(MellaVioDataJsonDeserializer::class)
data class MellaVioItemTabData (
    @SerializedName(TYPE)
    @Expose
    val tabDataType: String? = null,
    val data: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"

        //TabDataType currently accepted.
        const val TYPE_SEARCH_TAB_DATA = "search_tab_info"
    }
}
