package com.application.zomato.zomaland.v2

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** An event ticket's page ("ticket_id") with an optional action to run on it ("action"). The page is not written yet. */
class ZLTicketPageActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, ticketId: String, action: String?) {
            context.startActivity(
                Intent(context, ZLTicketPageActivity::class.java).putExtra("ticket_id", ticketId).putExtra("action", action)
            )
        }
    }
}
