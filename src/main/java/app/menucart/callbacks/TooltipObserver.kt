/*
 * Shows each non-null tooltip emitted by an observed LiveData on the cart view.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.utils.ActivityUtils
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import androidx.lifecycle.Observer

class TooltipObserver(val host: CartView) : Observer<TooltipActionData?> {
    override fun onChanged(value: TooltipActionData?) {
        val data = value ?: return
        // A tooltip is dropped if the view model's owner activity is no longer valid.
        if (ActivityUtils.isActivityInvalid(host.getCartViewModelOwner())) {
            return
        }
        host.showTooltip(data)
    }
}
