/*
 * Gson model for the cart payload, mapping JSON keys onto nullable properties so that any absent
 * key leaves null; payment method details, user details and sections parse as nested objects.
 */
package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails

/**
 * The JSON key cancel_order_time feeds paymentLoaderDuration, and the criteria, params and online
 * payment flag arrive as plain strings, leaving callers to interpret their values.
 */
data class ZomalandCartResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("code")
    @Expose
    val code: Int?,
    @SerializedName("payment_methods_details")
    @Expose
    val paymentMethodDetails: PaymentMethodsDetails?,
    @SerializedName("user_details")
    @Expose
    val userModel: ZomalandUserModel?,
    @SerializedName("sections")
    @Expose
    val sections: List<BookmarksAdapterListener>?,
    @SerializedName("payment_criteria")
    @Expose
    val paymentCriteria: String?,
    @SerializedName("payment_params")
    @Expose
    val paymentParams: String?,
    @SerializedName("online_payment_flag")
    @Expose
    val onlinePaymentFlag: String?,
    @SerializedName("cancel_order_time")
    @Expose
    val paymentLoaderDuration: Double?,
    @SerializedName("disable_success_animation")
    @Expose
    val disableSuccessAnimation: Boolean?
)
