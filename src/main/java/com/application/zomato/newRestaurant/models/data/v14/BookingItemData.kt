/*
 * Gson-mapped booking provider name and order id that implements Serializable.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingItemData(
    @field:Expose @field:SerializedName(
        "booking_provider_name"
    ) val providerName: String?,
    @field:Expose @field:SerializedName(
        "order_id"
    ) val orderId: Int?
) : Serializable
