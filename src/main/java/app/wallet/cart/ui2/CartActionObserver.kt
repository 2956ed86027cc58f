/*
 * Each value pushed to this Observer becomes an action run against the cart fragment's host
 * activity.
 */
package app.wallet.cart.ui2

import androidx.lifecycle.Observer
import app.resources3.KeyboardPaddingHelper
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import q8.b0.a

/**
 * Hides the keyboard, then runs handleActionItemData with a non-null ActionItemData while the fragment is attached.
 */
class CartActionObserver<T>(private val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // This runs for every emission, null included, as long as the fragment still has an
        // activity that is neither finishing nor destroyed.
        fragment.activity?.let { activity ->
            if(!activity.isFinishing && !activity.isDestroyed) {
                KeyboardPaddingHelper.hideKeyboard(activity)
            }
        }
        (t as ActionItemData?)?.let {
            // The activity is checked again because the action needs a live one. A null value, a
            // detached fragment or a dying activity drops the action without any error.
            fragment?.takeIf { it.isAdded }
                ?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let { activity ->
                    a.handleActionItemData(activity, it, null, 4)
                }
        }
    }
}
