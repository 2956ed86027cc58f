/*
 * Contract for the two booking steps. makeOrder posts form data for an event, and addToCart
 * uploads the selected tickets with a payment method. Both report through a Callback, and
 * requestMap carries the query parameters.
 */
package f.c.a.a.network

import app.http.Callback
import app.ticket.cart.CartUploadData
import com.application.zomato.zomaland.data.cart.CartResponse
import com.application.zomato.zomaland.data.cart.MakeOrderResponse

interface ZomalandBookingApi {
    fun makeOrder(eventId: Int, requestMap: Map<String, String>, formData: Map<String, String>, responseCallback: Callback<in MakeOrderResponse>)

    fun addToCart(
        eventId: Int,
        requestMap: Map<String, String>,
        cartUploadData: CartUploadData,
        paymentMethodType: String,
        paymentMethodId: Int,
        responseCallback: Callback<in CartResponse>
    )
}
