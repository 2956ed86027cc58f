/*
 * Forwards checkbox snippet events from the cart screen to the fragment's cart view model. It uses
 * the model's sectionVisibilityMap so that each section id animates until its animation finishes,
 * and not again after that.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class CartCheckBoxListener(val host: CartFragment) : ZCheckBoxType3Snippet.Interaction {
    override fun onError(e: Exception) {
        ZCrashLogger.logException(e)
    }

    override fun onCheckedChanged(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        // The second argument is always true here, and the event is dropped while the view model
        // is null.
        host.getCartViewModel()?.onCheckBoxCheckedChange(data, true)
    }

    override fun shouldAnimate(id: String?): Boolean {
        val viewModel = host.getCartViewModel()
        // Ids not yet in the map animate by default, and a missing view model or id disables
        // animation.
        return if (viewModel == null || id == null) false else viewModel.sectionVisibilityMap[id]
            ?: true
    }

    override fun onItemClick(data: ActionItemData?) {
        host.getCartViewModel()?.handleActionItemClick(data)
    }

    override fun onAnimationFinished(id: String?) {
        val viewModel = host.getCartViewModel()
        if (viewModel != null && id != null) {
            // Storing false makes later shouldAnimate calls for this id return false, so the
            // animation doesn't replay.
            viewModel.sectionVisibilityMap[id] = false
        }
    }
}
