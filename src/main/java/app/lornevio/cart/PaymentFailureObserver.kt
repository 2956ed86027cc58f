/*
 * Shows the payment failure panel bound to emitted PaymentFailureData, or hides it when the value
 * is null. Each emission rebinds the title, the message and both button labels. It also gives each
 * button a new PaymentFailureClickListener carrying the fragment, the data and its own first
 * argument, 0 or 1.
 */
package app.lornevio.cart

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import unnamed.PaymentFailureClickListener

class PaymentFailureObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        t as PaymentFailureData?
        val binding = cartFragment.binding
        binding.pgFailure.visibility = if (t == null) View.GONE else View.VISIBLE
        // ConsumeTouchListener is set on the panel on every emission, including null ones.
        binding.pgFailure.setOnTouchListener(ConsumeTouchListener)
        val pgFailureTitle = binding.pgFailure.findViewById<ZTextView>(R.id.tv_fail_title)
        // When the value is null the texts are set to null as well, so the hidden panel keeps no
        // old failure text.
        pgFailureTitle.text = t?.title

        val pgFailureMessage = binding.pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle)
        pgFailureMessage.text = t?.message

        val pgSelectAnother = binding.pgFailure.findViewById<ZButton>(R.id.pg_select_another)
        pgSelectAnother.text = t?.buttonText
        pgSelectAnother.setOnClickListener(PaymentFailureClickListener(0, cartFragment, t))

        val pgTryAgain = binding.pgFailure.findViewById<ZButton>(R.id.retry_payment)
        pgTryAgain.text = t?.tryAgainText
        pgTryAgain.setOnClickListener(PaymentFailureClickListener(1, cartFragment, t))
    }
}
