/*
 * Shows each emitted string as a long toast on the fragment's activity. It skips the toast when
 * the fragment is detached or the activity is finishing or destroyed.
 */
package app.tokenisation

import android.widget.Toast
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

class ToastMessageObserver(private val fragment: CardTokenisationFragment) : Observer<String?> {

    override fun onChanged(s: String?) {
        fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { Toast.makeText(it, s, Toast.LENGTH_LONG).show() }
    }
}
