package payments.zomato.paymentkit.linkpaytm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.payment.network.FormBodyUtils
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Links a wallet from the options page: shows the wallet's name ("WALLET_NAME") and the phone to
 * link ("WALLET_PHONE_NO", editable), and sends the wallet type, payment category and phone to the
 * server. A linked wallet returns RESULT_OK with "linked_wallet" and the "section_title" it was
 * opened with; a refusal shows the server's message and keeps the page open.
 */
class LinkWalletActivity : AppCompatActivity() {

    private lateinit var phoneView: EditText
    private lateinit var linkButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = extras?.getString("WALLET_NAME") })
        phoneView = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            setText(extras?.getString("WALLET_PHONE_NO"))
        }
        root.addView(phoneView)
        linkButton = Button(this).apply {
            setText(R.string.payments_link_wallet)
            setOnClickListener { link() }
        }
        root.addView(linkButton)
        setContentView(root)
    }

    private fun link() {
        val phone = phoneView.text?.toString()?.trim().orEmpty()
        if (phone.isEmpty()) {
            phoneView.error = getString(R.string.payments_generic_error_message)
            return
        }
        linkButton.isEnabled = false
        val extras = intent.extras
        val body = FormBody.Builder()
        FormBodyUtils.addParam(body, "wallet_type", extras?.getString("wallet_type"))
        FormBodyUtils.addParam(body, "payment_category", extras?.getString("PAYMENT_CATEGORY"))
        FormBodyUtils.addParam(body, "phone", phone)
        PaymentsGlobals.service.linkWallet(body.build()).enqueue(object :
            Callback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> {
            override fun onResponse(
                call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
                response: Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
            ) {
                val result = response.body()?.getLinkWalletResponse()
                val wallet = result?.wallet
                if (response.isSuccessful && result?.status == "success" && wallet != null) {
                    val data = Intent()
                    data.putExtra("linked_wallet", wallet)
                    data.putExtra("section_title", intent.getStringExtra("section_title"))
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    showError(result?.message)
                }
            }

            override fun onFailure(call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>, t: Throwable) {
                showError(null)
            }
        })
    }

    private fun showError(message: String?) {
        if (isFinishing) return
        linkButton.isEnabled = true
        Toast.makeText(this, message ?: getString(R.string.payments_generic_error_message), Toast.LENGTH_SHORT).show()
    }
}
