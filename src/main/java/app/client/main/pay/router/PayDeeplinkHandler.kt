package app.client.main.pay.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** The payments page a "pay" link opens, carrying the link as its data. */
object PayDeeplinkHandler {
    @JvmStatic
    fun getIntent(context: Context, uri: Uri): Intent = Intent(context, PaymentsActivity::class.java).setData(uri)
}
