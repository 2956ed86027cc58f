/*
 * Gson holder that reads a payment-status response from the JSON key "response"; if that key is
 * absent, response is null.
 */
package app.lornevio.cart.payment.polling

import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2PaymentStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusResponseHolder(
    @field:Expose @field:SerializedName("response")
    val response: LorneVioV2PaymentStatusResponse?
)
