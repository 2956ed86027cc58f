/*
 * Identifies an order item by id and tracking source, both nullable strings; the JSON key id maps
 * to itemId.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemData(
        @SerializedName("id") @Expose
        val itemId: String?,
        @SerializedName("tracking_source") @Expose
        val trackingSource: String?) : Serializable
