/*
 * Holds a title and a list of active orders read from JSON. It extends BaseTrackingData.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.util.ArrayList

/**
 * The title has no default, so it must be passed, even as null; activeOrders defaults to null.
 */
data class SwitchOrderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("active_orders") val activeOrders: ArrayList<ActiveOrder>? = null
): BaseTrackingData()
