/*
 * Turns cart row actions into calls on the cart view model returned by the injected cart view, so
 * every action does nothing when no view model is available. Quantity changes first re-enable the
 * freebie stepper and then update the item. Customisation taps are not handled here: a
 * CartNextActionData carrying a Bundle of item details is posted on nextActionLiveData for an
 * observer to act on. Users see validation failures and messages as toasts, either through the
 * view model's toastEvent or through the view's showToast.
 */
package app.menucart.callbacks

import android.os.Bundle
import app.actions.api.OrderUtils
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.cart.billitem.CartItemActions
import app.cart.messages.CartMessageHelper
import app.payments.upi.common.Event
import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

class CartActionHandler3(val cartView: CartView) : CartItemActions {

    /**
     * Returns false when there is no view model. Otherwise it asks CartMessageHelper for a
     * weight-limit error for this item's weight against the cart repo. Any non-null error blocks
     * the add and is posted as a toast, so callers get a yes or no answer while the user sees the
     * reason.
     */
    override fun canAddItem(orderItem: OrderItem): Boolean {
        val viewModel = cartView.getCartViewModel() ?: return false
        val weightError = CartMessageHelper.instance.getWeightLimitError(
            viewModel.cartRepo,
            orderItem.weight
        )
        var isEnabled = true
        if (weightError != null) {
            isEnabled = false
            viewModel.toastEvent.postValue(Event(weightError))
        }
        return isEnabled
    }

    /**
     * As with an increase, the freebie stepper is re-enabled before the view model updates the
     * item; here the update goes through handleItemAdded with a null second argument.
     */
    override fun onQuantityDecreased(orderItem: OrderItem, position: Int) {
        cartView.getCartViewModel()?.setFreebieStepperDisabled(false)
        cartView.getCartViewModel()?.handleItemAdded(
            orderItem,
            null
        )
    }

    override fun onQuantityIncreased(orderItem: OrderItem, position: Int) {
        cartView.getCartViewModel()?.setFreebieStepperDisabled(false)
        cartView.getCartViewModel()?.increaseQuantity(orderItem)
    }

    override fun onSuperAddOnClicked(orderItem: OrderItem, position: Int) {
        cartView.getCartViewModel()?.addSuperAddOn(
            orderItem,
            null
        )
    }

    /**
     * The bundle keys item_id, position, uuid and category_id must match whatever reads the
     * MENU_REPEAT action. Because postValue is used, delivery is asynchronous, and several posts
     * made before dispatch deliver only the last one.
     */
    override fun openCustomisation(orderItem: OrderItem, position: Int) {
        cartView.getCartViewModel()?.let {
            val bundle = Bundle()
            bundle.putString("item_id", orderItem.item_id)
            bundle.putInt("position", position)
            bundle.putString("uuid", orderItem.uuid)
            bundle.putString("category_id", orderItem.categoryId)
            it.nextActionLiveData.postValue(
                CartNextActionData(
                    NextActionType.MENU_REPEAT,
                    bundle
                )
            )
        }
    }

    override fun onEditCustomisation(
        orderItem: OrderItem,
        position: Int,
        editPartially: Boolean
    ) {
        // Only full edits are tracked; partial edits skip analytics but still post the edit action
        // below.
        if (!editPartially)
            cartView.getCartViewModel()?.let {
                val cartRepo = it.cartRepo
                AnalyticsTracker.trackEvent(
                    "O2CartItemCustomiseButtonTapped",
                    cartRepo.resId.toString(),
                    orderItem.item_id,
                    orderItem.unit_cost.toString(),
                    orderItem.quantity.toString(),
                    OrderUtils.buildItemNamesText(orderItem)
                )
            }

        // Unlike the repeat action, this bundle carries edit_partially instead of category_id.
        cartView.getCartViewModel()?.let {
            val bundle = Bundle()
            bundle.putString("item_id", orderItem.item_id)
            bundle.putInt("position", position)
            bundle.putString("uuid", orderItem.uuid)
            bundle.putBoolean("edit_partially", editPartially)
            it.nextActionLiveData.postValue(
                CartNextActionData(
                    NextActionType.EDIT_CUSTOMISATIONS,
                    bundle
                )
            )
        }
    }

    /**
     * The title is ignored; only the message text reaches the toast.
     */
    override fun showMessage(title: String, message: String) {
        cartView.showToast(message)
    }
}
