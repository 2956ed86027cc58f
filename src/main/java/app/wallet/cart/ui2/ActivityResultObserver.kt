/*
 * Launches an activity for a result from the cart fragment whenever it receives a pair of an
 * Intent and a request code. It skips the launch while the fragment is detached or its activity is
 * destroyed or finishing.
 */
package app.wallet.cart.ui2

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment

public class ActivityResultObserver<T>(public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val pair: Pair<*, *>? = (data as Pair<*, *>?)
        if (pair != null) {
            if (fragment.isAdded()) {
                val activity = fragment.getActivity()
                if (activity != null) {
                    if (!(activity.isDestroyed())) {
                        if (!activity.isFinishing()) {
                            // The first element must be an Intent and the second a Number, or the
                            // casts throw ClassCastException.
                            fragment.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                        }
                    }
                }
            }
        }
    }
}
