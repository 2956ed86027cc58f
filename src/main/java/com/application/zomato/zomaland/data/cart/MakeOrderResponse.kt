/*
 * Gson model of the result of placing an order, adding order, message, payment URL, tracking and
 * flow fields to BaseResponse. Its string getters pass stored values through StringUtils.notNull.
 */
package com.application.zomato.zomaland.data.cart

import app.intent.PackageIntent
import app.ticket.cart.TicketEvent
import app.utils.StringUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse

class MakeOrderResponse : BaseResponse() {

    @SerializedName("order_id")
    @Expose
    var orderId: Int = 0

    @SerializedName("response_message")
    @Expose
    var responseMsg: String = ""
        get() = StringUtils.notNull(field)

    /**
     * This is declared nullable, but the getter always returns the value after it passes through
     * notNull, and only the class itself can set it.
     */
    @SerializedName("otp_message")
    @Expose
    var otpMessage: String? = null
        get() = StringUtils.notNull(field)
        private set

    @SerializedName("auth_type_otp")
    @Expose
    private var authTypeOtp = 0

    /**
     * True only when the server sends auth_type_otp as 1. A value of 0 or 2, or a missing key,
     * gives false.
     */
    val isAuthTypeOtp: Boolean
        get() = authTypeOtp == 1

    @SerializedName("checkout_url")
    @Expose
    var checkoutUrl: String? = null
        get() = StringUtils.notNull(field)
        private set

    @SerializedName("response_url")
    @Expose
    var responseUrl: String? = null
        get() = StringUtils.notNull(field)
        private set

    @SerializedName("intent")
    @Expose
    private var intent: PackageIntent? = null

    @SerializedName("track_id")
    @Expose
    var trackId: String = ""
        get() = StringUtils.notNull(field)

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
        get() = StringUtils.notNull(field)
        private set

    @SerializedName("event")
    @Expose
    var cartEvent: TicketEvent? = null

    /**
     * Gives read-only access to the private intent field parsed from the "intent" key.
     */
    val packageIntentData: PackageIntent?
        get() = intent
}
