/*
 * Carries the search bar's layout variant as a string read from "snippet_type", with one known
 * value kept as a constant.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarLayoutConfig(
    @SerializedName("snippet_type")
    @Expose val type: String?
) : Serializable {
    companion object {
        const val TYPE_SEARCH_BAR_FULL_LENGTH = "search_bar_type_full_length"
    }
}
