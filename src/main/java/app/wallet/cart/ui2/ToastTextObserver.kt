/*
 * Shows the emitted text as a toast. Null data, a null text string, or an activity that is not a
 * BaseActivity make the update get dropped silently.
 */
package app.wallet.cart.ui2

import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import common.extensions.showToast
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.data.text.TextData

public class ToastTextObserver<T>(public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val value: TextData? = (data as TextData?)
        if (value != null) {
            val str: String? = value.text
            if (str != null) {
                val activity = fragment.getActivity()
                // A fragment that is detached or hosted by another activity type gives null here,
                // and no toast is shown.
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    showToast(baseActivity, str)
                }
            }
        }
    }
}
