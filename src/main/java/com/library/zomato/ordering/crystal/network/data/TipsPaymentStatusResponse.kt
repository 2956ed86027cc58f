package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import java.io.Serializable

/**
 * One answer of the tip payment status poll: the status ("success", "pending", ...), the order
 * the tip was paid for, when to ask again (delay, seconds) and how many retries are left; on
 * success, the action that shows the thank-you screen. The payment helper reads it as its poll's
 * payment result.
 */
class TipsPaymentStatusResponse : Serializable, PaymentResult {
    @SerializedName("status") @Expose override var status: String? = null
    @SerializedName("message") @Expose override var message: String? = null
    @SerializedName("order_id") @Expose override var orderID: String? = null
    @SerializedName("delay") @Expose override var delay: Int? = null
    @SerializedName("retry_count") @Expose override var retryCount: Int? = null
    @SerializedName("success_action") @Expose override var successAction: ActionItemData? = null
    @SerializedName("payment_failure_data") @Expose override var paymentFailureData: CartPaymentFailureData? = null
}
