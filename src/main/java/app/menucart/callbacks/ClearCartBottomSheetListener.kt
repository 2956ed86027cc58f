/*
 * Handles taps on the clear-cart bottom sheet, choosing what to do by the tapped action's type
 * string. Two types remove items through the activity view model's cart data, one opens the order
 * schedule selector, and one follows a deeplink. Those three non-selector types then log a button
 * click, using the unavailable-items sheet's top or bottom button as the tracking source and
 * carrying the passed items as JSON. Any other type, or a null action, does nothing.
 */
package app.menucart.callbacks

import app.actions.api.RefreshDispatcher
import app.auth.social.ListUtils
import app.cart.messages.CartUtils
import app.http.GsonHelper
import app.tracking.analytics.AnalyticsTracker
import app.core.ui.atoms.tracking.TrackingProvider
import app.utils.ActivityUtils
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class ClearCartBottomSheetListener(val sheet: ClearCartBottomSheet,
                                   val activity: MenuCartActivity,
                                   bottomSheetData: ClearCartBottomSheetData?,
                                   val unavailableItemsData: UnavailableItemsBottomSheetData?,
                                   val selectedItems: ArrayList<OrderItem>) : ClearCartBottomSheet.ClearCartActionListener {
    /**
     * Dismissal triggers no cart change or tracking.
     */
    override fun onDismiss() {}

    override fun onButtonClicked(data: ActionItemData?) {
        when (data?.actionType) {
            "clear_complete_cart" -> {
                // Takes the flattened list of the current cart's selected items and removes each
                // one, passing that item's full quantity as the amount to remove.
                this@ClearCartBottomSheetListener.activity.viewModel?.getCartData()?.selectedItems?.let { list ->
                    with(CartUtils) { list.flattenCart() }.forEach { orderItem ->
                        this@ClearCartBottomSheetListener.activity.viewModel?.getCartData()?.removeItemInCart(orderItem, orderItem.quantity)
                    }
                }
                (unavailableItemsData?.topButton as? TrackingProvider)?.apply {
                    // The payload lists the items passed to this listener, not the cart contents
                    // just removed, encoded with the shared Gson instance.
                    val map = hashMapOf("var4" to GsonHelper.gson.toJson(this@ClearCartBottomSheetListener.selectedItems))
                    ListUtils.trackButtonClick(AnalyticsTracker.instance, this, map)
                }
            }

            "clear_partial_cart" -> {
                // Removes only the items passed to this listener, each by its full quantity.
                selectedItems.forEach {
                    this@ClearCartBottomSheetListener.activity.viewModel?.getCartData()?.removeItemInCart(it, it.quantity)
                }
                (unavailableItemsData?.topButton as? TrackingProvider)?.apply {
                    val map = hashMapOf("var4" to GsonHelper.gson.toJson(this@ClearCartBottomSheetListener.selectedItems))
                    ListUtils.trackButtonClick(AnalyticsTracker.instance, this, map)
                }
            }

            "open_time_slot_selector" -> {
                // Opens the schedule selector with the clear-cart entry point; action data that is
                // not an ApiCallActionData reaches it as null.
                OrderScheduleSelectorFragment.newInstance(OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CLEAR_CART,
                    data?.actionData as? ApiCallActionData)
                ).apply {
                    this.setListener(object: OrderScheduleSelectorFragment.Listener {
                        override fun onButtonClicked(actionData: ActionItemData) {
                            // A button tapped in the selector is dispatched as a refresh, whose
                            // listener wraps the same activity.
                            RefreshDispatcher.dispatchRefresh(actionData, MenuCartRefreshListener(this@ClearCartBottomSheetListener.activity))
                        }
                    })
                    // Shown on the activity's fragment manager under a fixed tag.
                    this.show(this@ClearCartBottomSheetListener.activity.supportFragmentManager, "OrderSchedulingSelectorFragment")
                }
            }

            "deeplink" -> {
                (data?.actionData as? DeeplinkActionData)?.url?.takeIf { it.isNotBlank() }?.let {
                    // The deeplink opens only for a non-blank URL and only while the sheet still
                    // has a context; the tracking below runs either way.
                    sheet.context?.apply {
                        ActivityUtils.openDeeplink(this, it, null)
                    }
                }
                (unavailableItemsData?.bottomButton as? TrackingProvider)?.apply {
                    // Unlike the two clear actions, this one logs against the bottom button.
                    val map = hashMapOf("var4" to GsonHelper.gson.toJson(this@ClearCartBottomSheetListener.selectedItems))
                    ListUtils.trackButtonClick(AnalyticsTracker.instance, this, map)
                }
            }
        }
    }
}
