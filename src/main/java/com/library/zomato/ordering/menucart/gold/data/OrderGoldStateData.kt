/*
 * Gson model pairing a state type string with its OrderGoldState payload, both read from JSON.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderGoldStateData(
    @Expose @SerializedName("state_type") var stateType: String? = "",
    @Expose @SerializedName("state_data") val stateData: OrderGoldState?
)
