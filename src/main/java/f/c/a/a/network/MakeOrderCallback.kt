/*
 * Forwards order-placement responses from Retrofit to the app Callback. Any 2xx reply with a
 * non-null body counts as success, and no status flag is checked.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.cart.MakeOrderResponse
import retrofit2.Call
import retrofit2.Response

class MakeOrderCallback(val responseCallback: Callback<in MakeOrderResponse>) : retrofit2.Callback<MakeOrderResponse> {
    override fun onResponse(call: Call<MakeOrderResponse>, response: Response<MakeOrderResponse>) {
        if (response.isSuccessful && response.body() != null) {
            responseCallback.onSuccess(response.body()!!)
        } else {
            onFailure(call, Throwable("Invalid API response"))
        }
    }

    override fun onFailure(call: Call<MakeOrderResponse>, t: Throwable) {
        // Calls are cancelled when ZomalandBookingService.makeOrder starts a newer order, and
        // their failures are dropped here.
        if (!call.isCanceled) responseCallback.onFailure(t)
    }
}
