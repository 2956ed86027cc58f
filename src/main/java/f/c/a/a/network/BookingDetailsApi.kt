/*
 * Contract for fetching one booking's details by id, with the OrderResponse delivered
 * asynchronously through a Callback.
 */
package f.c.a.a.network

import app.http.Callback
import app.ticket.order.OrderResponse

interface BookingDetailsApi {
    fun fetchBookingDetails(id:Int,responseCallback : Callback<in OrderResponse>)
}
