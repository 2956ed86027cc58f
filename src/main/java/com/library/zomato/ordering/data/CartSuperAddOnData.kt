/*
 * Gson-mapped record of one item id, a source string and a nullable flag for whether a tag is
 * displayed.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartSuperAddOnData(
    @Expose @SerializedName("item_id") val itemId : String? = null,
    @Expose @SerializedName("super_addon_source") val superAddonSource : String? = null,
    @Expose @SerializedName("should_display_tag") val shouldDisplayTag: Boolean? = null
)
