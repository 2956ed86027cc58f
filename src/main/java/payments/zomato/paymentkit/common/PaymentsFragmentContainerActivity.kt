package payments.zomato.paymentkit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import ab.a.j.base.BaseStateActivity
import app.payments.upi.common.PaymentsGlobals
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.MakePayment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Host of the payment kit's full-page card steps. Started with a card, it starts that card's
 * verification payment (verify_card) and returns the outcome under "make_payment_response"; the
 * caller then opens the bank page of a pending one. Without a card, or when the call fails, it
 * closes as cancelled.
 */
class PaymentsFragmentContainerActivity : BaseStateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        val card = intent.getSerializableExtra("card") as? ZCard
        if (card == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val body = FormBody.Builder()
            .add("card_id", card.cardId.toString())
            .add("source", intent.getStringExtra("source") ?: "")
            .add("flow_type", intent.getStringExtra("flow_type") ?: "")
            .build()
        PaymentsGlobals.service.verifyCard(body).enqueue(object : Callback<MakePayment> {
            override fun onResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
                val result = response.body()?.response
                if (response.isSuccessful && result != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("make_payment_response", result))
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }

            override fun onFailure(call: Call<MakePayment>, t: Throwable) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, card: ZCard, source: String, flowType: String): Intent =
            Intent(context, PaymentsFragmentContainerActivity::class.java)
                .putExtra("card", card)
                .putExtra("source", source)
                .putExtra("flow_type", flowType)

        @JvmStatic
        fun createIntent(context: Context?, card: ZCard, source: String, flowType: String): Intent =
            newIntent(context, card, source, flowType)
    }
}
