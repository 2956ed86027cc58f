package app.lornevio.cart

import androidx.lifecycle.Observer
import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Opens the WhatsApp opt-in prompt the cart sends as an action, while the page is shown. */
class WhatsappOptInObserver(val cartFragment: LorneVioV3CartFragment) : Observer<ActionItemData> {
    override fun onChanged(t: ActionItemData) {
        if (!cartFragment.isAdded) return
        val activity = cartFragment.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            app.utils.AndroidUtils.handleActionItemData(t, activity)
        }
    }
}
