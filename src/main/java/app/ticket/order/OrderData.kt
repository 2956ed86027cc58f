/*
 * Gson model of a placed order inside OrderResponse, holding ids, status codes, payment details,
 * timestamps kept as raw strings, the order's OrderItem2 lines and a formatted total. Only
 * orderDetails and totalFormatted are reachable from outside the class; the rest are private vals
 * that Gson fills by reflection.
 */
package app.ticket.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderData  {
    /**
     * Int fields keep their 0 default when the key is absent, so a missing id reads as 0.
     */
    @SerializedName("order_id")
    @Expose
    private val orderId: Int = 0

    @SerializedName("event_id")
    @Expose
    private val eventId: Int = 0

    @SerializedName("status")
    @Expose
    private val status: Int = 0

    @SerializedName("payment_status")
    @Expose
    private val paymentStatus: Int = 0

    @SerializedName("payment_method_type")
    @Expose
    private val paymentMethodType: String? = null

    @SerializedName("added_on")
    @Expose
    private val addedOn: String? =null

    @SerializedName("payment_success_at")
    @Expose
    private val paymentSuccessAt: String? =null

    @SerializedName("updated_at")
    @Expose
    private val updatedAt: String? =null

    @SerializedName("user_id")
    @Expose
    private val userId: Int = 0

    @SerializedName("phone")
    @Expose
    private val phone: String? =null

    @SerializedName("phone_country_id")
    @Expose
    private val phoneCountryId: Int = 0

    @SerializedName("app_type")
    @Expose
    private val appType: String? = null

    @SerializedName("source")
    @Expose
    private val source: String? = null

    @SerializedName("app_version")
    @Expose
    private val appVersion: String? = null

    @SerializedName("order_details")
    @Expose
    var orderDetails: List<OrderItem2>? = null

    @SerializedName("total_formatted")
    @Expose
    var totalFormatted: String? = null


}
