package com.library.zomato.ordering.dine.paymentStatus.view

import android.content.Context
import android.content.Intent
import com.application.zomato.tabbed.home.ZBaseActivity

/** A dine-in payment's status page, opened with its init model under "init_model". The page is not written yet. */
class DinePaymentStatusActivity : ZBaseActivity() {
    companion object {
        fun newIntent(context: Context, initModel: DinePaymentStatusInitModel): Intent =
            Intent(context, DinePaymentStatusActivity::class.java).putExtra("init_model", initModel)
    }
}
