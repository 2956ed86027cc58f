/*
 * Sets up the list and its adapter once; load can then run many times, first from onCreate and
 * then from retry. Each load shows the loader and hides the message box. The answer replaces the
 * adapter's whole list. An empty list shows a message without retry, while a failure shows one
 * with retry. Both callbacks do nothing once the activity is finishing. The holder builds each
 * row's time and count lines and opens the ticket's page on tap.
 */
package com.application.zomato.zomaland.viewcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.token.NetworkUtils
import app.http.Callback
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomaland.data.tickets.Ticket
import com.application.zomato.zomaland.data.tickets.TicketHistoryResponse
import com.application.zomato.zomaland.v2.ZLTicketPageActivity
import f.c.a.a.network.TicketHistoryClient

/**
 * The user's event tickets (zomaland/tickets): each ticket's event, date and time, venue, count
 * and price. A tap opens the ticket's page. An answer that is not a success shows the failure and
 * a retry.
 */
class TicketsListActivity : ZBaseActivity() {

    /**
     * Created with the activity, so every load refills this same adapter rather than making a new
     * one.
     */
    private val adapter = TicketsAdapter()
    private var loader: View? = null
    private var messageBox: View? = null
    private var message: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_festival_tickets)
        setupToolbar(getString(R.string.festival_tickets_title), true, 1, null)
        loader = findViewById(R.id.tickets_loader)
        messageBox = findViewById(R.id.tickets_message_box)
        message = findViewById(R.id.tickets_message)
        val list = findViewById<RecyclerView>(R.id.tickets_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.tickets_retry).setOnClickListener { load() }
        load()
    }

    private fun load() {
        loader?.visibility = View.VISIBLE
        messageBox?.visibility = View.GONE
        TicketHistoryClient(this).fetchTicketHistory(NetworkUtils.getVersionMap(), object : Callback<TicketHistoryResponse> {
            override fun onSuccess(response: TicketHistoryResponse) {
                // An answer that arrives after the user leaves does not touch the views.
                if (isFinishing) return
                loader?.visibility = View.GONE
                val tickets = response.tickets.orEmpty()
                // The list is replaced whole and every row is redrawn; nothing is merged with the
                // previous answer.
                adapter.tickets = tickets
                adapter.notifyDataSetChanged()
                // An empty answer shows a message without retry over the now-empty list.
                if (tickets.isEmpty()) showMessage(getString(R.string.festival_tickets_empty), false)
            }

            override fun onFailure(t: Throwable?) {
                if (isFinishing) return
                loader?.visibility = View.GONE
                showMessage(getString(R.string.festival_tickets_error), true)
            }
        })
    }

    private fun showMessage(text: String, canRetry: Boolean) {
        messageBox?.visibility = View.VISIBLE
        message?.text = text
        // Retry visibility is set on every call, so an empty answer hides it and a failure shows
        // it.
        findViewById<View>(R.id.tickets_retry).visibility = if (canRetry) View.VISIBLE else View.GONE
    }

    private inner class TicketsAdapter : RecyclerView.Adapter<TicketHolder>() {
        var tickets: List<Ticket> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TicketHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_festival_ticket, parent, false))

        override fun getItemCount() = tickets.size

        override fun onBindViewHolder(holder: TicketHolder, position: Int) = holder.bind(tickets[position])
    }

    private inner class TicketHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val event: TextView = view.findViewById(R.id.ticket_event)
        private val time: TextView = view.findViewById(R.id.ticket_time)
        private val venue: TextView = view.findViewById(R.id.ticket_venue)
        private val count: TextView = view.findViewById(R.id.ticket_count)

        fun bind(ticket: Ticket) {
            event.text = ticket.eventName.orEmpty()
            // Null and empty parts are dropped and the rest joined with " · ", so a ticket with
            // only a date shows it without a separator.
            time.text = listOfNotNull(ticket.startDateFormatted, ticket.timeFormatted).filter { it.isNotEmpty() }.joinToString(" · ")
            venue.text = ticket.eventVenueName.orEmpty()
            count.text = listOfNotNull(
                if (ticket.quantity == 1) getString(R.string.festival_ticket_one) else getString(R.string.festival_ticket_count, ticket.quantity),
                ticket.priceFormatted?.takeIf { it.isNotEmpty() }
            ).joinToString(" · ")
            // The listener is set again on every bind because holders are reused, so a tap always
            // opens the ticket bound last.
            itemView.setOnClickListener {
                ZLTicketPageActivity.start(this@TicketsListActivity, ticket.ticketId.toString(), null)
            }
        }
    }

    companion object {
        /**
         * No extras are added, since onCreate reads none.
         */
        fun newIntent(context: Context): Intent = Intent(context, TicketsListActivity::class.java)
    }
}
