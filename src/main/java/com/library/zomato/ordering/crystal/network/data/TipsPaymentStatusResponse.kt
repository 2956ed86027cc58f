package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * One answer of the tip payment status poll: the status ("success", "pending", ...), the order
 * the tip was paid for, when to ask again (delay, seconds) and how many retries are left; on
 * success, the action that shows the thank-you screen.
 */
class TipsPaymentStatusResponse : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("order_id") @Expose var orderID: String? = null
    @SerializedName("delay") @Expose var delay: Int? = null
    @SerializedName("retry_count") @Expose var retryCount: Int? = null
    @SerializedName("success_action") @Expose var successAction: ActionItemData? = null
}
