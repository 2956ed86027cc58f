/*
 * Models a payment status response: the status string and message, a thank-you page model, a
 * success action, a landing page and polling settings.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * pollInterval and retryCount are nullable Ints, so any caller that drives repeated status checks
 * from them needs its own fallback when the server omits them.
 */
data class GoldPaymentStatusData(
    @Expose @SerializedName("thank_you_page") val thankYouModel: GoldThankYouModel?,
    @Expose @SerializedName("success_action")
    val successAction: ActionItemData?,
    @Expose @SerializedName("landing_page") val landingPage: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("poll_interval") val pollInterval: Int?,
    @Expose @SerializedName("retry_count") val retryCount: Int?,
    @Expose @SerializedName("message") val message: String?
) : BaseTrackingData(), Serializable
