/*
 * Carries a nullable order ID and restaurant name read from JSON, and is Serializable so it can be
 * written with Java serialization.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CallOrderData(

    @SerializedName("order_id")
    @Expose
    val orderId: String?,

    @SerializedName("restaurant_name")
    @Expose
    val resName: String?

) : Serializable
