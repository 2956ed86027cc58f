/*
 * Passes each emitted value to setLoading on the activity; the cast throws when the value is null
 * or not a Boolean.
 */
package app.postorder.payment

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

class LoadingObserver<T>(val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val isLoading = value as Boolean
        activity.setLoading(isLoading)
    }
}
