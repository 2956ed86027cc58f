/*
 * Serializable input that bundles a ticket with its id and an optional toolbar title.
 */
package com.application.zomato.zomaland.data

import com.application.zomato.zomaland.data.tickets.Ticket
import java.io.Serializable

class TicketActivityIM(
    val ticketId: Int,
    val toolbarTitle: String = "",
    val ticket: Ticket
) : Serializable
