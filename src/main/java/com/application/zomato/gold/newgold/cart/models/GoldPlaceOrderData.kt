/*
 * Models the result of placing a gold order: amount, message, order id, status, a payments hash,
 * and the same thank-you page and success action fields that payment status data carries.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * amount is kept as the String sent in JSON, so any arithmetic on it needs explicit parsing first.
 */
data class GoldPlaceOrderData(
    @Expose @SerializedName("amount") val amount: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("payments_hash") val paymentHash: String?,
    @Expose @SerializedName("thank_you_page") val thankYouModel: GoldThankYouModel?,
    @Expose @SerializedName("success_action") val successAction: ActionItemData?
) : BaseTrackingData(), Serializable
