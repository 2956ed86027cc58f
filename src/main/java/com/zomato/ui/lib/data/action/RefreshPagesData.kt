/*
 * Describes which page to refresh and carries its already parsed payload, whose runtime type
 * depends on the type string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson hands parsing of this class to the custom deserializer.
 */
@JsonAdapter(RefreshPagesJsonDeserializer::class)
data class RefreshPagesData(
        @Expose @SerializedName(TYPE) val refreshPageType: String? = null,
        val refreshPageData: Any? = null) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
