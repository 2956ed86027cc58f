package com.application.zomato.red.nitro.unlockflow.view

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The page that unlocks a membership benefit at a restaurant, for a visit ("visit_id") or a restaurant and visit pair. The flow is not written yet. */
class GoldUnlockActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, resId: Int, visitId: Int) {
            context.startActivity(
                Intent(context, GoldUnlockActivity::class.java).putExtra("res_id", resId).putExtra("visit_id", visitId)
            )
        }
    }
}
