/*
 * Gson model for a place-order reply carrying status, message, order ID, amount, payments hash and
 * an optional ticket deeplink.
 */
package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The message property reads either message or error_message; if both keys appear, Gson keeps the
 * last one read.
 */
data class ZomalandPaymentPlaceOrderResponse(

    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName(value = "message", alternate = ["error_message"])
    @Expose
    val message: String?,
    @SerializedName("order_id")
    @Expose
    val orderID: String?,
    @SerializedName("ticket_detail_deeplink")
    @Expose
    val ticketDeeplink: String? = null,
    @SerializedName("amount")
    @Expose
    val amount: String?,
    @SerializedName("payments_hash")
    @Expose
    val paymentHash: String?
)
