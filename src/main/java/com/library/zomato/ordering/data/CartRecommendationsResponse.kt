/*
 * Groups a status string, order item data, rail data and a tag from one JSON response into a
 * single Serializable object.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The JSON key super_addon_tag fills displayFormat, and a key missing from the JSON leaves its
 * field null.
 */
data class CartRecommendationsResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("order_items_data") @Expose val orderItemsData: CartSuperAddOnItemData?,
    @SerializedName("rail_data") @Expose val railData: CartSuperAddOnRailData?,
    @SerializedName("super_addon_tag") @Expose val displayFormat: TagData?
) : Serializable
