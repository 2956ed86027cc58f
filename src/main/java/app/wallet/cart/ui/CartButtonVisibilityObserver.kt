/*
 * Shows or hides the cart button container whenever the observed flag changes, but skips the
 * update once the fragment is detached or its activity is finishing or destroyed.
 */
package app.wallet.cart.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment

class CartButtonVisibilityObserver(val fragment: EvlaVikCartBottomSheetFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        val activity = fragment.activity
        val exited = activity != null && (activity.isFinishing || activity.isDestroyed)
        if (!fragment.isAdded || activity == null || exited) {
            return
        }
        val v: LinearLayout = fragment.view!!.findViewById(R.id.cartButtonContainer)
        // A null flag throws here, so the source must post only true or false.
        if (t!!) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }
}
