/*
 * Loads the wallet list and shows it as plain text rows. onCreate sets the ListView, builds a form
 * body with city_id, and enqueues getZomatoWallet. The Retrofit callback then either turns each
 * container into its ZWallet and fills the list through showWallets, or shows a toast through
 * showError. listView must be set before the call is enqueued, because the callback writes its
 * adapter.
 */
package payments.zomato.paymentkit.wallets.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.payment.network.FormBodyUtils
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's own wallet page, opened from the options page's credits-ledger action: loads the
 * wallets for the "city_id" extra and lists each with its balance text (the display text with
 * balance, else the name and balance).
 */
class WalletActivity : AppCompatActivity() {

    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = ListView(this)
        setContentView(listView)
        val body = FormBody.Builder()
        // The extra is read with get and toString, so a number and a string both work. A missing
        // extra gives null, which is handed to addParam as is.
        FormBodyUtils.addParam(body, "city_id", intent.extras?.get("city_id")?.toString())
        PaymentsGlobals.service.getZomatoWallet(body.build()).enqueue(object : Callback<ZWalletWrapper.Container> {
            override fun onResponse(call: Call<ZWalletWrapper.Container>, response: Response<ZWalletWrapper.Container>) {
                val container = response.body()
                // Both a non-2xx answer and an empty body count as failure.
                if (!response.isSuccessful || container == null) {
                    showError()
                    return
                }
                showWallets(container.walletWrapper.walletContainers.map { it.wallet })
            }

            override fun onFailure(call: Call<ZWalletWrapper.Container>, t: Throwable) {
                showError()
            }
        })
    }

    private fun showWallets(wallets: List<ZWallet>) {
        // Example: if displayTextWithBalance is null, displayText is "Wallet" and balance_display
        // is "50.00", the row reads "Wallet 50.00". If all three are null, the row is empty.
        val rows = wallets.map { it.displayTextWithBalance ?: listOfNotNull(it.displayText, it.balance_display).joinToString(" ") }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    private fun showError() {
        // The answer may arrive after the page has begun closing; in that case no toast is shown.
        if (isFinishing) return
        Toast.makeText(this, R.string.payments_generic_error_message, Toast.LENGTH_SHORT).show()
    }
}
