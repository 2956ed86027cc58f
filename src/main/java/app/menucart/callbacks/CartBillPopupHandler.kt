/*
 * Turns a click on a cart bill item into popup events on the cart view model. onBillItemClicked
 * picks a branch from the item's type string, posts the matching LiveData value and, in most
 * branches, sends a charges-popup analytics event. toPopupDataFromItems builds the generic popup
 * model. Apart from the type, a dialog event is posted whenever the first item carries a popupObj,
 * so one click can raise two popups.
 */
package app.menucart.callbacks

import app.analytics2.Resource2
import app.cart.billitem.CartBillItemViewHolder
import app.cart.billitem.ClickableBillItemViewHolder.ClickableBillItemClickListener
import app.http.GsonHelper
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericPopupConfig
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.GenericPopupItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

class CartBillPopupHandler(private val fragment: CartView) : ClickableBillItemClickListener {

    override fun onBillItemClicked(title: String, type: String, popupItems: ArrayList<OrderItem>) {
        // If the fragment returns no view model, the whole click does nothing, including the
        // dialog check at the end.
        val vm = fragment.getCartViewModel()

        vm?.run {
            if (type == (CartBillItemViewHolder.CANCELLATION_PENALTY_TYPE)) {
                // This is the only branch that passes true as the third CartBillItemPopupData
                // argument.
                billItemPopupEvent.postValue(Resource2(CartBillItemPopupData(title, popupItems, true)))
                AnalyticsTracker.trackEvent(
                    "O2CartChargesPopUpShown",
                    cartRepo.resId.toString(),
                    GsonHelper.toJson(popupItems),
                    title,
                    isPickupFlow = isPickupFlow(cartRepo)
                )

            } else if (type == (CartBillItemViewHolder.TAXES_AND_CHARGES_TYPE) ||
                type == CartBillItemViewHolder.SUBTOTAL_SUMMARY_TYPE) {

                // A blank title falls back to the taxes-and-charges string for the popup, but the
                // tracking call still sends the original, possibly blank, title.
                billItemPopupEvent.postValue(
                    Resource2(
                        CartBillItemPopupData(
                            if (title.isBlank()) {
                                ResourceUtils.getString3(R.string.order_taxes_and_charges)
                            } else {
                                title
                            },
                            popupItems
                        )
                    )
                )
                AnalyticsTracker.trackEvent(
                    "O2CartChargesPopUpShown",
                    cartRepo.resId.toString(),
                    GsonHelper.toJson(popupItems),
                    title,
                    isPickupFlow = isPickupFlow(cartRepo)
                )
            } else if (type == CartBillItemViewHolder.VOUCHER_DISCOUNT_TYPE) {
                // Only the first item's customPopupObj is used, and nothing is tracked for this
                // type.
                customPopupEvent.postValue(popupItems[0].customPopupObj)

            } else if (type == "generic_items") {
                // With no items, return leaves onBillItemClicked entirely, so the popupObj check
                // at the end is skipped too.
                val popupObject = popupItems.getOrNull(0) ?: return
                // Each generic popup entry is unwrapped to its OrderItem before it becomes a popup
                // row.
                val orderItems = popupObject.genericPopupItems.map { it.item }.toList()
                genericPopupLiveData.postValue(
                    toPopupDataFromItems(
                        title = title,
                        orderItems = orderItems,
                        genericPopupConfig = popupObject.genericPopupConfig
                    )
                )

                // Tracking runs only for a non-empty list and sends popupTrackingType in place of
                // the title. Any exception from serializing or tracking is caught and logged, so
                // the rest of the click still runs.
                if (orderItems.isNotEmpty()) {
                    try {
                        AnalyticsTracker.trackEvent(
                                "O2CartChargesPopUpShown",
                                cartRepo.resId.toString(),
                                GsonHelper.toJson(orderItems),
                                popupObject.popupTrackingType,
                                isPickupFlow = isPickupFlow(cartRepo)
                        )
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
            }


            // This check runs after every branch, and also for types that match none of them. So
            // an item with popupObj opens a dialog even when no bill popup was posted.
            if (popupItems.getOrNull(0)?.popupObj != null) {
                cartDialogEvent.postValue(
                    Resource2(
                        CartDialogData(
                            title,
                            popupItems[0].popupObj!!.msg,
                            "",
                            popupItems[0].popupObj!!.cancelBtnLabel,
                            popupItems[0].popupObj!!.btnLabel,
                            true
                        )
                    )
                )
            }
        }
    }

    // a popup without items is not shown
    private fun toPopupDataFromItems(orderItems: List<OrderItem>, title: String, genericPopupConfig: GenericPopupConfig) =
            GenericPopupData(
                    if (genericPopupConfig.showTitle == 1) ZTextData.create(25, null, title) else null,
                    ButtonData().apply {
                        text = genericPopupConfig.bottomButtonText
                        // Falls back to RIGHT when the config has no alignment, because takeIf
                        // yields null. It also falls back to RIGHT when the value matches no
                        // ButtonAlignment entry, because find yields null.
                        buttonAlignment = ButtonAlignment.values()
                                .takeIf { genericPopupConfig.buttonAlignment?.alignment != null }
                                ?.find { it.alignment == genericPopupConfig.buttonAlignment?.alignment }
                                ?: ButtonAlignment.RIGHT
                        // The type, size and red 500 colour stay the same whatever the config
                        // says.
                        type = "text"
                        size = "medium"
                        color = ColorData("red", "500")
                    },
                    orderItems.toList().map { item ->
                        GenericPopupItem(
                                item.subtitle,
                                TextAndColorObject(item.item_name, item.itemNameColor),
                                TextAndColorObject(item.display_cost, item.displayCostColor),
                                item.bottomSeparator,
                                item.topSeparator

                        )
                    }
            ).let { if (it.items.isNullOrEmpty()) null else it }

}
