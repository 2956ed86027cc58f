/*
 * Implements TicketHistoryApi by sending the caller's query map unchanged to the zomaland/tickets
 * GET endpoint. TicketHistoryCallback reports the result, and no version map is added.
 */
package f.c.a.a.network

import android.content.Context
import app.http.Callback
import com.application.zomato.zomaland.data.tickets.TicketHistoryResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class TicketHistoryClient(context: Context) : TicketHistoryApi {
    override fun fetchTicketHistory(queryMap: Map<String, String>, responseCallback: Callback<in TicketHistoryResponse>) {
        RetrofitHelper.createService(ZomalandService::class.java)
            .fetchTicketHistory(queryMap)
            .enqueue(TicketHistoryCallback(responseCallback))
    }
}
