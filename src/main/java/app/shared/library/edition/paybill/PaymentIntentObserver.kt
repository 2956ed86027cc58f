package app.shared.library.edition.paybill

import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment

/**
 * Opens a payment screen (payment options, or a 3-D Secure check) for its request code; the
 * result comes back to the fragment's onActivityResult.
 */
class PaymentIntentObserver(private val fragment: EditionPayBillFragment) : Observer<Pair<Intent, Int>?> {
    override fun onChanged(value: Pair<Intent, Int>?) {
        value ?: return
        if (!fragment.isAdded) return
        fragment.startActivityForResult(value.first, value.second)
    }
}
