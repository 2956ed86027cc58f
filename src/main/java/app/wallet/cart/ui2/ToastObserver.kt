/*
 * Shows each non-empty string pushed to this Observer as a long toast, only while the fragment is
 * added and its activity is alive. Null and empty strings show nothing.
 */
package app.wallet.cart.ui2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment

class ToastObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as String?)?.let {
            fragment?.takeIf { it.isAdded }
                ?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { activity ->
                    if (it.isNotEmpty()) {
                        Toast.makeText(fragment?.context, it, Toast.LENGTH_LONG).show()
                    }
                }
        }
    }
}
