package com.application.zomato.zomaland.viewcontroller

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The user's event tickets. The list is not written yet. */
class TicketsListActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, TicketsListActivity::class.java)
    }
}
