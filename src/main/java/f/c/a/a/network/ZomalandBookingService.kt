/*
 * Implements ZomalandBookingApi with Retrofit and holds at most one pending order call and one
 * pending cart call. Each method cancels the previous call of its kind before it enqueues a new
 * one. MakeOrderCallback and CartCallback drop failures from cancelled calls, so a replaced
 * request does not report its cancellation.
 */
package f.c.a.a.network

import app.http.GsonHelper as BaseGsonParser
import app.http.Callback
import app.ticket.cart.CartUploadData
import com.application.zomato.zomaland.data.cart.CartResponse
import com.application.zomato.zomaland.data.cart.MakeOrderResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call

class ZomalandBookingService : ZomalandBookingApi {

    /**
     * The last order call is kept so that the next makeOrder can cancel it. cartCall plays the
     * same role for addToCart.
     */
    private var makeOrderCall: Call<MakeOrderResponse>? = null
    private var cartCall: Call<CartResponse>? = null

    override fun makeOrder(eventId: Int, requestMap: Map<String, String>, formData: Map<String, String>, responseCallback: Callback<in MakeOrderResponse>) {
        makeOrderCall?.cancel()
        // eventId fills both the path id and the event_id query parameter.
        makeOrderCall = RetrofitHelper.createService(ZomalandService::class.java).bookEvent(eventId, eventId, formData, requestMap)
        makeOrderCall?.enqueue(MakeOrderCallback(responseCallback))
    }

    override fun addToCart(
        eventId: Int,
        requestMap: Map<String, String>,
        cartUploadData: CartUploadData,
        paymentMethodType: String,
        paymentMethodId: Int,
        responseCallback: Callback<in CartResponse>
    ) {
        cartCall?.cancel()
        cartCall = RetrofitHelper.createService(ZomalandService::class.java)
            .addToCart(
                eventId,
                eventId,
                paymentMethodType,
                paymentMethodId,
                BaseGsonParser.getGson().toJson(cartUploadData.selectedTicketItems),
                requestMap
            )
        cartCall?.enqueue(CartCallback(responseCallback))
    }
}
