/*
 * Handles a tap on the menu's checkout control. When a view model exists, it first logs a
 * view-cart event with the restaurant, the subtotal of the selected items, the currency, the order
 * type and whether search is open. If the selected order-type switch carries checkout click data,
 * it restyles that alert, shows it and stops. Otherwise it stamps the click time and opens the
 * cart.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import app.ui.kit.atoms.utils.DialogUtils

class MenuCheckoutClickListener(private val fragment: MenuFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel?.apply {
            // The order type falls back to DELIVERY when the init model or its order type is null.
            cartInteractor.trackViewCart(getMenuRepo().restaurant,
                    "checkout",
                    getMenuRepo().getLocalSubtotal(getMenuRepo().selectedItems),
                    getMenuRepo().currencyCode,
                    getMenuRepo().initModel?.orderType
                            ?: OrderType.DELIVERY,
                    getMenuRepo().selectedItems,
                    fragment.isMenuSearchOpen())
        }

        val menuInfo = fragment.viewModel?.getMenuRepo()?.menuInfo
        // Only the first switch flagged as selected counts, and a null isSelected is treated as
        // not selected.
        val ots = menuInfo?.orderTypeSwitches?.find { it.isSelected == true }
        val checkoutButtonClickData = ots?.checkoutButtonClickData
        if (checkoutButtonClickData != null) {
            // When the action is not AlertData this is null, but the branch still returns below,
            // so the cart is not opened.
            val alertClickAction = checkoutButtonClickData.clickActionData?.actionData as? AlertData
            alertClickAction?.separator1Visibility = View.GONE
            alertClickAction?.separator2Visibility = View.GONE
            alertClickAction?.negativeAction?.apply {
                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base)
            }
            // Same spacing as the negative button except for the second value, which is zero here.
            alertClickAction?.positiveAction?.apply {
                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_base,
                        R.dimen.dimen_0,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base)
            }
            // No dialog is shown when the fragment has no context, and the method still returns.
            fragment.context?.let { context ->
                DialogUtils.showAlertDialog(alertClickAction, context, { button ->
                    // The dialog closes itself once the button's action is handed on.
                    fragment.rvInteraction?.handleClickActionEvent(button.clickAction, null, null)
                }, null)
            }
            return
        }

        // The timestamp is set only on this direct path; the alert path leaves it unchanged.
        fragment.viewModel?.getMenuRepo()?.viewCartClickTimestamp = System.currentTimeMillis()
        fragment.communicator.openCart(false)
    }

}
