/*
 * Shows each emitted value as a short toast on the payment activity. Values that are not a String
 * are passed to Toast as a null message rather than being skipped.
 */
package app.postorder.payment

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity

class ToastObserver<T>(val activity: PostOrderPaymentActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val message = value as? String
        val myActivity = activity
        // Shows a toast only while the activity is alive.
        if (myActivity != null && (!myActivity.isFinishing) && (!myActivity.isDestroyed)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
