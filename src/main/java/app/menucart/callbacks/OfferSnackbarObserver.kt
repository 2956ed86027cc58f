/*
 * Handles an offer snackbar action by computing the savings from the current menu selection. The
 * savings, formatted with the menu currency, go to the gold action handler together with the
 * restaurant id and membership status.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.cart.messages.CartMessageHelper
import app.brivenor.GoldActionHandler
import app.order.sdk.core.cart.offers.calculators.ProOfferCalculator
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observer for the snackbar offer action. The value is a Pair of [ActionItemData] and
 * [OfferSnackBarData]; the offer data determines the discount amount passed on to the gold action.
 */
class OfferSnackbarObserver(val fragment: MenuFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The casts expect a Pair whose first value is a nullable ActionItemData and whose second
        // is an OfferSnackBarData.
        val valuePair = value as Pair<*, *>
        val actionItem = valuePair.first as ActionItemData?
        val offerData = (valuePair.second as OfferSnackBarData).offerData

        val menuViewModel = fragment.viewModel
        val menuCartData = menuViewModel?.getMenuRepo()
        // Nothing happens unless the repository, the action item and the offer data are all
        // present.
        if (menuCartData != null && actionItem != null && offerData != null) {
            val resId = menuCartData.resId
            // Savings come from ProOfferCalculator over the selected items and the offer,
            // formatted with the repository currency or an empty string when that is null; the
            // gold member flag is read from OrderSDK at call time.
            GoldActionHandler.handleGoldAction(
                    fragment.context,
                    menuViewModel,
                    GoldActionWithTrackingData(
                            resId,
                            OrderSDK.getInstance().isGoldMember(),
                            GoldActionData(
                                    actionItem,
                                    8,
                                    CartMessageHelper.formatPrice(
                                            ProOfferCalculator.calculateSavings(
                                                    menuCartData.selectedItems,
                                                    offerData
                                            ),
                                            fragment.viewModel?.getMenuRepo()?.currency ?: "",
                                            false
                                    )
                            )
                    )
            )
        }
    }
}
