package com.application.zomato.zomatoPay.success

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** The pay-at-restaurant success page, opened with its starter under "starter". The page is not written yet. */
class ZomatoPaySuccessActivity : ZBaseActivity() {
    companion object {
        fun start(context: Context, starter: ZomatoPaySuccessStarter): Intent =
            Intent(context, ZomatoPaySuccessActivity::class.java).putExtra("starter", starter)
    }
}
