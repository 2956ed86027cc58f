/*
 * Request body Gson writes for the chosen tickets: a selected_ticket_items array whose entries
 * each carry a ticket_id and a count.
 */
package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ticket info we upload on the server
 */
data class CartUploadData(
    @Expose
    @SerializedName("selected_ticket_items")
    val selectedTicketItems: List<SelectedTicket>
) {
    data class SelectedTicket(
        @Expose
        @SerializedName("ticket_id")
        val ticketId: Int,

        @Expose
        @SerializedName("count")
        val count: Int
    )
}
