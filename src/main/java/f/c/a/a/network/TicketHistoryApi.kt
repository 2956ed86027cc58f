/*
 * Contract for fetching ticket history with query parameters chosen by the caller, delivered
 * asynchronously through a Callback.
 */
package f.c.a.a.network

import app.http.Callback
import com.application.zomato.zomaland.data.tickets.TicketHistoryResponse

interface TicketHistoryApi {

    fun fetchTicketHistory(queryMap: Map<String, String>, responseCallback: Callback<in TicketHistoryResponse>)
}
