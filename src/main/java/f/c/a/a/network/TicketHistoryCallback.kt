/*
 * Forwards ticket-history responses from Retrofit to the app Callback. Unlike CartCallback,
 * success needs isSuccess to be exactly true, so a missing flag counts as a failure. Failures,
 * including those of cancelled calls, reach the callback with the original Throwable or a generic
 * one.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.tickets.TicketHistoryResponse
import retrofit2.Call
import retrofit2.Response

class TicketHistoryCallback(val responseCallback: Callback<in TicketHistoryResponse>) : retrofit2.Callback<TicketHistoryResponse> {
    override fun onResponse(call: Call<TicketHistoryResponse>, response: Response<TicketHistoryResponse>) {
        if (response.isSuccessful && response.body() != null && response.body()?.isSuccess == true)
            responseCallback.onSuccess(response.body()!!)
        else onFailure(call, Throwable("Invalid API response"))
    }

    override fun onFailure(call: Call<TicketHistoryResponse>, t: Throwable) {
        responseCallback.onFailure(t)
    }
}
