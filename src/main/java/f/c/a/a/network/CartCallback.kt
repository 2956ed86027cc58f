/*
 * Forwards cart responses from Retrofit to the app Callback. Failures of cancelled calls are
 * dropped, so a cart request replaced by a newer one reports nothing.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.cart.CartResponse
import retrofit2.Call
import retrofit2.Response

class CartCallback(val responseCallback: Callback<in CartResponse>) : retrofit2.Callback<CartResponse?> {
    override fun onResponse(call: Call<CartResponse?>, response: Response<CartResponse?>?) {
        // The check isSuccess != false lets a null flag pass, so only an explicit false fails a
        // 2xx reply that has a body.
        if (response?.isSuccessful == true && response.body() != null && response.body()?.isSuccess != false)
            responseCallback.onSuccess(response.body()!!)
        else onFailure(call, Throwable("Invalid API response"))
    }

    override fun onFailure(call: Call<CartResponse?>, t: Throwable?) {
        if (!call.isCanceled)
            responseCallback.onFailure(t)
    }
}
