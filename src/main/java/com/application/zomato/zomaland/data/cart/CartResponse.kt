/*
 * Gson model of a cart response that adds an event, footer text, a buy button and payment method
 * details to BaseResponse.
 */
package com.application.zomato.zomaland.data.cart

import app.ticket.cart.TicketEvent
import app.ticket.cart.TicketHeader
import app.utils.StringUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails
import com.zomato.zdatakit.userModals.BaseResponse

class CartResponse : BaseResponse() {
    @SerializedName("event")
    @Expose
    var cartEvent: TicketEvent? = null

    /**
     * Gson can write null into this field by reflection, so the getter passes it through
     * StringUtils.notNull before returning.
     */
    @Expose
    @SerializedName("footer_text")
    var footerText: String = ""
        get() = StringUtils.notNull(field)

    @SerializedName("buy_button")
    @Expose
    var buyButton: TicketHeader? = null

    @SerializedName("payment_methods_details")
    @Expose
    var paymentMethodDetails: PaymentMethodsDetails? = null
}
