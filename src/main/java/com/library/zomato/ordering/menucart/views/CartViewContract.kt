package com.library.zomato.ordering.menucart.views

import android.net.Uri
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData

/** What the cart page asks of the screen that hosts it. */
interface CartViewContract {
    /** Fires when the cart's payments client must be built again; null when it never is. */
    fun getNetworkRefreshEvent(): LiveData<*>?

    /**
     * A step the cart needs before it can place the order and that the host opens (an address,
     * a phone number, a payment method, sign-in).
     */
    fun handleNextAction(nextAction: CartNextActionData)

    /** The cart sheet was swiped away. */
    fun onSheetHidden()

    /** The shared cart's dessertSuperAddOnData was set from a cart row: the host shows the add-on sheet. */
    fun onDessertSuperAddOnChanged()

    /** The membership plan sheet over the cart; the plan chosen there comes back to the host. */
    fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel?)

    /** Opens a link the cart was handed, through the app's link router. */
    fun openUri(uri: Uri)
}
