/*
 * Shows or hides the fragment's cart button container from each Boolean pushed to this Observer,
 * and acts only while the fragment is added and its activity is alive.
 */
package app.wallet.cart.ui2

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment

class CartButtonVisibilityObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val isVisible = t as Boolean?
        fragment?.takeIf { it.isAdded }
            ?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                if (!isVisible!!) {
                    fragment.view!!.findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
                } else {
                    fragment.view!!.findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
                }
            }
    }
}
