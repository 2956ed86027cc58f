/*
 * Implements BookingDetailsApi by building a ZomalandService through RetrofitHelper and sending
 * the map from NetworkUtils.getVersionMap as query parameters. The call is then enqueued, so
 * BookingDetailsCallback reports the result asynchronously.
 */
package f.c.a.a.network

import app.http.Callback
import app.auth.token.NetworkUtils
import app.ticket.order.OrderResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class BookingDetailsClient: BookingDetailsApi {
    override fun fetchBookingDetails(id: Int, responseCallback: Callback<in OrderResponse>) {
        val apiService = RetrofitHelper.createService(ZomalandService::class.java)
        val requestMap = NetworkUtils.getVersionMap()
        val call = apiService.fetchBookingDetails(id, requestMap)
        call.enqueue(BookingDetailsCallback(responseCallback))
    }
}
