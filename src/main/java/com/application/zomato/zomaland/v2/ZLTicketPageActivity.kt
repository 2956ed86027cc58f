package com.application.zomato.zomaland.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomaland.rvdata.QrCodeItemData
import com.application.zomato.zomaland.v2.data.ZLFullTicketData
import com.application.zomato.zomaland.v2.data.ZLTicketCancelResponseData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import f.c.a.a.network.ZomalandService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An event ticket's page ("ticket_id") with an optional action to run on it ("action"): the ticket
 * the action answers (zomaland/tickets) shows its event, time and place, its entry code's lines and
 * the footer's two buttons. A button whose action cancels the ticket asks for the cancellation
 * (zomaland/cancel-ticket) and shows its answer's message, then loads the ticket again; other
 * actions run as the app runs click actions. A failed answer shows the failure and a retry.
 */
class ZLTicketPageActivity : ZBaseActivity() {

    private var ticketId: String = ""
    private val service: ZomalandService by lazy { RetrofitHelper.createService(ZomalandService::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketId = intent.getStringExtra("ticket_id").orEmpty()
        setContentView(R.layout.activity_festival_ticket)
        setupToolbar(getString(R.string.festival_ticket_title), true, 1, null)
        findViewById<View>(R.id.ticket_retry).setOnClickListener { load(intent.getStringExtra("action")) }
        load(intent.getStringExtra("action"))
    }

    private fun load(action: String?) {
        setLoading(true)
        findViewById<View>(R.id.ticket_error_box).visibility = View.GONE
        service.updateTicket(ticketId, action.orEmpty()).enqueue(object : Callback<ZLFullTicketData> {
            override fun onResponse(call: Call<ZLFullTicketData>, response: Response<ZLFullTicketData>) {
                setLoading(false)
                val body = response.body()
                if (!response.isSuccessful || body == null || body.isSuccess == false) {
                    showError()
                    return
                }
                show(body)
            }

            override fun onFailure(call: Call<ZLFullTicketData>, t: Throwable) {
                setLoading(false)
                showError()
            }
        })
    }

    private fun showError() {
        findViewById<View>(R.id.ticket_content).visibility = View.GONE
        findViewById<View>(R.id.ticket_error_box).visibility = View.VISIBLE
    }

    private fun show(ticket: ZLFullTicketData) {
        findViewById<View>(R.id.ticket_content).visibility = View.VISIBLE
        text(R.id.ticket_title, ticket.title)
        text(R.id.ticket_subtitle, ticket.subtitle)
        val qr = ticket.qrCode?.let { QrCodeItemData(null, it.imageUrl.orEmpty(), it.title.orEmpty(), it.subtitle.orEmpty()) }
        findViewById<View>(R.id.ticket_qr).visibility = if (qr == null) View.GONE else View.VISIBLE
        text(R.id.ticket_qr_title, qr?.title)
        text(R.id.ticket_qr_subtitle, qr?.subtitle)
        button(R.id.ticket_button1, ticket.footer?.buttonOne)
        button(R.id.ticket_button2, ticket.footer?.buttonTwo)
    }

    private fun button(id: Int, data: ButtonData?) {
        findViewById<Button>(id).apply {
            text = data?.text
            visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { onButton(data) }
        }
    }

    private fun onButton(data: ButtonData?) {
        val action = data?.clickAction ?: return
        if (action.actionType == CANCEL_ACTION) cancel() else q8.b0.a.handleActionItemData(this, action, null, 4)
    }

    /** Asks to cancel this ticket; a ticket id that is not a number can't be cancelled. */
    private fun cancel() {
        val id = ticketId.toIntOrNull() ?: return
        setLoading(true)
        service.cancelTicket(id).enqueue(object : Callback<ZLTicketCancelResponseData> {
            override fun onResponse(call: Call<ZLTicketCancelResponseData>, response: Response<ZLTicketCancelResponseData>) {
                setLoading(false)
                val body = response.body()
                text(R.id.ticket_message, body?.message ?: getString(R.string.festival_ticket_cancel_failed))
                if (body?.status.equals("success", true)) load(body?.action)
            }

            override fun onFailure(call: Call<ZLTicketCancelResponseData>, t: Throwable) {
                setLoading(false)
                text(R.id.ticket_message, getString(R.string.festival_ticket_cancel_failed))
            }
        })
    }

    private fun text(id: Int, value: String?) {
        findViewById<TextView>(id).apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /** The click action type of a ticket's cancel button (its payload, TicketCancelActionData). */
        const val CANCEL_ACTION = "cancel_ticket_zomaland"

        fun start(context: Context, ticketId: String, action: String?) {
            context.startActivity(
                Intent(context, ZLTicketPageActivity::class.java).putExtra("ticket_id", ticketId).putExtra("action", action)
            )
        }
    }
}
