package payments.zomato.paymentkit.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import ab.a.j.base.BaseStateActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.recachecard.CardCvvFragment
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

/**
 * Host of the payment kit's full-page card steps. Started with a card, it shows that card's CVV
 * page (CardCvvFragment) in the tokenisation flow: the CVV recaches the card, its verification
 * payment (verify_card) follows, and the page closes with the outcome under
 * "make_payment_response"; the caller then opens the bank page of a pending one. Without a card
 * it closes as cancelled.
 */
class PaymentsFragmentContainerActivity : BaseStateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        val card = intent.getSerializableExtra("card") as? ZCard
        if (card == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        if (savedInstanceState == null) {
            val model = CardRecacheModel(
                amount = intent.getStringExtra("amount"),
                zCard = card,
                isTokenisationFlow = true,
                verifyFlowType = intent.getStringExtra("flow_type") ?: "",
                source = intent.getStringExtra("source") ?: ""
            )
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, CardCvvFragment.newInstance(model, intent.getStringExtra("vault")), CardCvvFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        private const val CONTAINER_ID = 0x00ca0001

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
