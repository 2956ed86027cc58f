package app.client.main.pay.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.payments.Router
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * The page a "pay" link opens: the pay-at-restaurant link router's page (cart, status, success)
 * when it knows the link's action, else the payments page carrying the link as its data.
 */
object PayDeeplinkHandler {
    @JvmStatic
    fun getIntent(context: Context, uri: Uri): Intent =
        Router.buildIntentFromUri(context, uri) ?: Intent(context, PaymentsActivity::class.java).setData(uri)
}
