/*
 * Adapts Retrofit's callback to the app Callback for booking details. A body is forwarded only
 * when the HTTP call succeeded and its status equals "success". Every other reply becomes a
 * failure carrying a generic Throwable, even when a body exists.
 */
package f.c.a.a.network

import app.http.Callback
import app.ticket.order.OrderResponse
import retrofit2.Call
import retrofit2.Response

class BookingDetailsCallback(private val responseCallback: Callback<in OrderResponse>) : retrofit2.Callback<OrderResponse> {
    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        if (response.isSuccessful && response.body()?.status == "success") {
            responseCallback.onSuccess(response.body()!!)
        } else onFailure(call, Throwable("Invalid API response"))
    }

    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        responseCallback.onFailure(t)
    }
}
