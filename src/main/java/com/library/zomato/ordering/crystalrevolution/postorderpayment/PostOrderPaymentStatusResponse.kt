package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.payment.PaymentResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * One answer of the post-order payment's status poll ("success", "pending", "failed", ...), the
 * order it is for, when to ask again and how many polls are left; on success, what the success
 * sheet says.
 */
class PostOrderPaymentStatusResponse : Serializable, PaymentResult {
    @SerializedName("status") @Expose override var status: String? = null
    @SerializedName("message") @Expose override var message: String? = null
    @SerializedName("order_id") @Expose override var orderID: String? = null
    @SerializedName("poll_interval") @Expose override var delay: Int? = null
    @SerializedName("retry_count") @Expose override var retryCount: Int? = null
    @SerializedName("success_action") @Expose override var successAction: ActionItemData? = null
    @SerializedName("payment_failure_data") @Expose override var paymentFailureData: CartPaymentFailureData? = null
    @SerializedName("payment_success_data") @Expose var paymentSuccessData: PostOrderPaymentSuccessData? = null
}

/** What the success sheet shows: a title, a line under it and the done button's text. */
class PostOrderPaymentSuccessData : Serializable {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("subtitle") @Expose var subtitle: String? = null
    @SerializedName("button_text") @Expose var buttonText: String? = null
}
