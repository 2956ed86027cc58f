/*
 * Forwards each emitted Pair to startActivityForResult on the payment activity, using the first
 * element as the Intent and the second as the request code. Values that are not a Pair, and
 * emissions that arrive while the activity is finishing or destroyed, are ignored.
 */
package app.postorder.payment

import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

class ActivityResultObserver<T>(val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val pair = value as? Pair<Intent, Int>
        if (pair != null) {
            val myActivity = activity
            if (myActivity != null && (!myActivity.isFinishing) && (!myActivity.isDestroyed)) {
                activity.startActivityForResult(
                    pair.first,
                    pair.second
                )
            }
        }
    }
}
