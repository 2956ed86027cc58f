package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import ab.a.j.base.BaseStateActivity
import payments.zomato.paymentkit.cards.ZCard

/**
 * Host of the payment kit's full-page fragments: the card tokenisation page for a card, or the
 * external wallet recharge page.
 */
class PaymentsFragmentContainerActivity : BaseStateActivity() {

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
