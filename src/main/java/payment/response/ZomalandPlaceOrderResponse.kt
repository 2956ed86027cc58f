/*
 * Gson model for an order placement reply: status and message, tracking and order IDs, checkout
 * and response URLs, card and flow details, plus an optional payment intent and ticket deeplink.
 */
package payment.response

import app.payments.intent.model.PaymentIntentData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The message field reads message or error_message, with Gson keeping the last key present, and
 * juspay_browser_support arrives as an Int rather than a Boolean, so callers must compare its
 * number.
 */
data class ZomalandPlaceOrderResponse(

        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName(value = "message", alternate = arrayOf("error_message"))
        @Expose
        val message: String?,
        @SerializedName("track_id")
        @Expose
        val trackID: String?,
        @SerializedName("checkout_url")
        @Expose
        val checkoutURL: String?,
        @SerializedName("response_url")
        @Expose
        val responseURL: String?,
        @SerializedName("inserted_card_id")
        @Expose
        val insertedCardID: Int?,
        @SerializedName("juspay_browser_support")
        @Expose
        val isJusPayBrowserSupported: Int?,
        @SerializedName("order_id")
        @Expose
        val orderID: String?,
        @SerializedName("flow_type")
        @Expose
        val flowType: String?,
        @SerializedName("intent")
        @Expose
        val intent: PaymentIntentData? = null,
        @SerializedName("ticket_detail_deeplink")
        @Expose
        val ticketDeeplink: String? = null
)
