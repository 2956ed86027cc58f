/*
 * Gson-mapped record of a matched menu item; id, rank and filter flag have defaults, but matchType
 * and wordName, keyed "match_word", must be passed.
 */
package com.library.zomato.ordering.menucart.models.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuItemMiniModel(
        @Expose @SerializedName("item_id") val itemId: String = "",
        @Expose @SerializedName("rank") val rank: Int = 0,
        @Expose @SerializedName("is_valid_for_filter") val isValidForFilter: Boolean = true,
        @Expose @SerializedName("match_type") val matchType : String,
        @Expose @SerializedName("match_word") val wordName: String
) : Serializable
