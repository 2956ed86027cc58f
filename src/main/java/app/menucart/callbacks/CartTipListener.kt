/*
 * Turns tip widget events into cart repository changes and analytics. A selected tip is applied
 * directly unless the chosen payment type is cash. For cash, a dialog event is posted instead,
 * offering a tip reset or a payment change. Save-tip and custom-tip interactions are only tracked,
 * apart from the always-apply flag being stored on the repository.
 */
package app.menucart.callbacks

import app.analytics.AnalyticsEvent
import app.analytics2.Resource2
import app.cart.billitem.TipPopupCallbacks
import app.analytics.AnalyticsTracker as EventSender
import app.ordering.lib.core.analytics.AnalyticsTracker as CartTracker
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import java.math.BigDecimal

class CartTipListener(val fragment: CartView) : TipPopupCallbacks.Listener {

    override fun onPillTextChanged(pillText: String, index: Int) {
    }

    override fun onTipSelected(amount: BigDecimal, popup: TipPopup?, index: Int, isUserAction: Boolean) {
        val cartViewModel = fragment.getCartViewModel() ?: return
        val tipFinalValue = amount.toDouble()
        val cartRepo = cartViewModel.cartRepo
        val selectedPamentType = cartRepo.paymentDataProvider.selectedPaymentType

        // The match ignores case, so "CASH" or "Cash" also take this branch; with a null popup
        // nothing is posted, tracked or applied.
        if ("cash".equals(selectedPamentType, ignoreCase = true)) {
            if (popup != null) {
                // The dialog carries the popup's title, message and both buttons, and the next
                // actions posted are RESET_TIP followed by CHANGE_PAYMENT.
                cartViewModel.cartDialogEvent.postValue(Resource2(CartDialogData(
                        popup.title, popup.message, "", popup.continueButton, popup.chooseAnotherButton, false,
                        NextActionType.RESET_TIP, NextActionType.CHANGE_PAYMENT)))

                val codBuilder = AnalyticsEvent.builder()
                codBuilder.eventName = "JumboEnameO2RunnrTipCODPopUpShown"
                EventSender.sendEvent(codBuilder.build(), "")
            }
        } else {
            cartRepo.updateTip(tipFinalValue, true, isUserAction)
        }
    }

    override fun onTipSkipped() {
        fragment.getCartViewModel()?.cartRepo?.removeTip()
    }

    override fun onAlwaysApplyTipChanged(isAlwaysApplyTip: Boolean) {
        fragment.getCartViewModel()?.apply {
            cartRepo.shouldAlwaysApplyTip = isAlwaysApplyTip
            // The flag is read back after assignment and sent as "1" or "0"; a null or false value
            // gives "0".
            CartTracker.trackEvent(
                    "O2SaveTipSelected",
                    cartRepo.resId.toString(),
                    if (cartRepo.shouldAlwaysApplyTip == true) "1" else "0",
                    cartRepo.initModel.source,
                    cartRepo.runnrTipAmount.toString(),
                    cartRepo.paymentDataProvider.selectedPaymentName
            )
        }
    }

    override fun onCustomTipTapped(isCustomTipEnabled: Boolean, isCustomTipShown: Boolean) {
        fragment.getCartViewModel()?.apply {
            val isPickupFlow = cartRepo.isPickupFlow
            CartTracker.trackEvent(
                    "O2TipCustomTapped",
                    cartRepo.resId.toString(),
                    "cart",
                    isCustomTipEnabled.toString(),
                    isCustomTipShown.toString(),
                    isPickupFlow = isPickupFlow
            )
        }
    }
}
