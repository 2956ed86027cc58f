package com.library.zomato.ordering.crystal.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tip cart's state as the sheet reads it: the order it belongs to (res id, tab id, status),
 * the tip chosen so far and the rider-tip block of the cart page (its default amount and the
 * sheet's header title).
 */
data class TipsCartModel(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("tab_id") @Expose val tabID: String? = null,
    @SerializedName("order_status") @Expose val orderStatus: String? = null,
    @SerializedName("tip_amount") @Expose val tipAmount: Double? = null,
    @SerializedName("runnr_tip") @Expose val runnrTip: RunnrTip? = null,
) : Serializable {

    data class RunnrTip(
        @SerializedName("default_tip_amount") @Expose val defaultTipAmount: Double? = null,
        @SerializedName("header_title") @Expose val headerTitle: String? = null,
    ) : Serializable
}
