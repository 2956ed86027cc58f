/*
 * Runs an emitted ActionItemData against the cart fragment's host activity, then asks the
 * fragment's listener to retry the cart.
 */
package app.lornevio.cart

import androidx.lifecycle.Observer
import app.utils.StringUtils
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemObserver<T>(val cartFragment: LorneVioV3CartFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val actionItemData = t as ActionItemData? ?: return
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        // If the activity is finishing or destroyed, both the action and the retry are skipped.
        if (!activity.isFinishing && !activity.isDestroyed) {
            app.utils.AndroidUtils.handleActionItemData(actionItemData, activity)
            cartFragment.listener?.onCartRetry()
        }
    }
}
