/*
 * Closes the payment screen on every emission, whatever value is emitted.
 */
package app.postorder.payment

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

class FinishObserver<T>(val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(void: T) {
        activity.closeScreen()
    }
}
