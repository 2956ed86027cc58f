package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.Intent
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.application.zomato.tabbed.home.ZBaseActivity

/** The donation cart, opened with its init model under "init_model". The cart is not written yet. */
class FeedingIndiaCartActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, initModel: FeedingIndiaCartInitModel?): Intent =
            Intent(context, FeedingIndiaCartActivity::class.java).putExtra("init_model", initModel)
    }
}
