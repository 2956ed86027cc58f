/*
 * Opens the saved-payment-method picker when the observed triple is non-null, passing the subtotal
 * as both a number and a display string; null does nothing.
 */
package app.ordering.library.core.postorder

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity

class PaymentLauncherObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: T?) {
        // The elements are used as the numeric subtotal first and its string form second.
        val data: Triple<Double, String, String>? =
            t as Triple<Double, String, String>?
        if (data != null) {
            val intent = Intent(activity, SelectSavedPaymentMethodsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("sub_total", data.second)
            bundle.putDouble("sub_total_amount", data.first)
            bundle.putString("source", "post_order_payment")
            intent.putExtras(bundle)
            // The picker's result reaches the activity's onActivityResult under request code 1709.
            activity.startActivityForResult(intent, 1709)
        }
    }

}
