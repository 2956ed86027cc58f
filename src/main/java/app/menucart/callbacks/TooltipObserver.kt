package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.utils.ActivityUtils
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import q8.r.t

class TooltipObserver(val host: CartView) : t<TooltipActionData?> {
    override fun Jm(value: TooltipActionData?) {
        // A null value or an invalid owner activity means no tooltip.
        val data = value ?: return
        if (ActivityUtils.isActivityInvalid(host.getCartViewModelOwner())) {
            return
        }
        host.showTooltip(data)
    }
}
