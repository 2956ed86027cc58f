package app.cart.billitem

import com.library.zomato.ordering.data.tips.TipPopup
import java.math.BigDecimal

/** The callbacks of the cart's tip choices. */
object TipPopupCallbacks {

    /** What the tip choices tell the page: a pill's text, a tip chosen or skipped, the save-tip box, the custom tip. */
    interface Listener {
        fun onPillTextChanged(pillText: String, index: Int)
        fun onTipSelected(amount: BigDecimal, popup: TipPopup?, index: Int, isUserAction: Boolean)
        fun onTipSkipped()
        fun onAlwaysApplyTipChanged(isAlwaysApplyTip: Boolean)
        fun onCustomTipTapped(isCustomTipEnabled: Boolean, isCustomTipShown: Boolean)
    }
}
