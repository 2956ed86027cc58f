/*
 * Handles cart snippet events for on-time-or-free and priority delivery by delegating to the
 * host's cart view model. All action taps go to handleActionItemClick. isCheckoutInProgress and
 * isCartEditable are flags held on the view model: the view reads them through isPlayingAnimation
 * and isCheckboxEnabled and clears them through onAnimationCompleted and onCheckboxAnimated. A
 * selection change either raises a confirmation dialog, when a popup is supplied, or records the
 * choice straight in the cart repository. Without a view model every method does nothing or
 * reports false.
 */
package app.menucart.callbacks

import app.cart.billitem.CartOnTimeOrFreeClickListener
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.payments.upi.common.Event
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartFragmentCallbacks(private val host: CartView) : CartOnTimeOrFreeClickListener {

    override fun onBottomContainerClicked(data: ActionItemData?) {
        host.getCartViewModel()?.handleActionItemClick(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        host.getCartViewModel()?.handleActionItemClick(data)
    }

    /**
     * After this runs, isPlayingAnimation reports false until isCheckoutInProgress is set again.
     */
    override fun onAnimationCompleted() {
        host.getCartViewModel()?.let {
            it.isCheckoutInProgress = false
        }
    }

    override fun isPlayingAnimation(): Boolean {
        return host.getCartViewModel()?.isCheckoutInProgress ?: false
    }

    override fun isCheckboxEnabled(): Boolean {
        return host.getCartViewModel()?.isCartEditable ?: false
    }

    /**
     * Once the checkbox has animated, isCheckboxEnabled reports false until isCartEditable is set
     * true again.
     */
    override fun onCheckboxAnimated() {
        host.getCartViewModel()?.let {
            it.isCartEditable = false
        }
    }

    override fun onActionItemClicked(data: ActionItemData?) {
        host.getCartViewModel()?.handleActionItemClick(data)
    }

    override fun onItemSelectionChanged(itemSelected: Boolean,
                                        price: Double,
                                        itemName: String,
                                        popupObject: PopupObject?,
                                        snippetType: DELIVERY_FEATURE_SNIPPET_TYPE) {
        // With a popup, the selection is not applied here and the cart repo is left unchanged
        // while the dialog asks first; without a popup, the repo is updated at once.
        if (popupObject != null) {
            host.getCartViewModel()?.also {
                // Both when blocks cover every snippet type, so each type needs its own shown and
                // tapped event names.
                val popupViewTrackingEvent = when (snippetType) {
                    DELIVERY_FEATURE_SNIPPET_TYPE.OTO -> "OTOFPopupShown"
                    DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY -> "PriorityDeliveryPopupShown"
                }
                // Logs that the popup was shown, tagged with cartRepo.resId as a string and the
                // popup type.
                CartDialogTrackingData(
                        popupViewTrackingEvent,
                        resId = it.cartRepo.resId.toString(),
                        popupType = popupObject.type
                ).also {itemTrackingData ->
                    AnalyticsTracker.track(itemTrackingData)
                }

                // Confirming this dialog always leads to CHANGE_PAYMENT, and its name goes into
                // the tap tracking.
                val nextAction = NextActionType.CHANGE_PAYMENT
                val popupActionTracking = when (snippetType) {
                    DELIVERY_FEATURE_SNIPPET_TYPE.OTO -> "OTOFPopupActionTapped"
                    DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY -> "PriorityDeliveryPopupActionTapped"
                }
                // The dialog takes its title, message and button labels from the popup and carries
                // the tap tracking, so the tap is logged with the same resId and popup type as the
                // view. postValue allows the post from any thread.
                it.cartDialogEvent.postValue(Event(
                        CartDialogData(popupObject.title,
                                popupObject.msg,
                                "",
                                popupObject.btnLabel,
                                popupObject.cancelBtnLabel,
                                false,
                                nextAction,
                                popupTracking = CartDialogTrackingData(eventName = popupActionTracking,
                                        resId = it.cartRepo.resId.toString(),
                                        popupType = popupObject.type,
                                        nextAction = nextAction.name)
                        )
                ))
            }
        } else when(snippetType) {
            // Deselecting sends 0.0 rather than the price, so unticking a 20.0 option calls
            // addOtOf(0.0, name, false); priority delivery follows the same rule.
            DELIVERY_FEATURE_SNIPPET_TYPE.OTO -> host.getCartViewModel()?.cartRepo?.addOtOf(
                    if (itemSelected) price else 0.0, itemName, itemSelected
            )
            DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY -> host.getCartViewModel()?.cartRepo?.addPriorityDelivery(
                    if (itemSelected) price else 0.0, itemName, itemSelected
            )
        }
    }

}
