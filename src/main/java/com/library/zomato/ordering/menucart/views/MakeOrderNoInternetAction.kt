/*
 * No-argument action for the order-place popup's offline case: it shows a short toast with the
 * no-internet string in the cart view's context.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import app.menu.analytics.CancelListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderPlacePopupData
import app.resources3.ResourceUtils

class MakeOrderNoInternetAction(
    private val cartView: CartView,
    private val dialogData: OrderPlacePopupData,
    private val source: String,
    private val cancelTapTrackHelper: CancelListener?
) : () -> Unit {
    override fun invoke() {
        // Shows a short no-internet toast. It is shown in the cart page's context.
        cartView.getCartContext().let {
            // The text comes from ResourceUtils, not from the context that makeText receives.
            Toast.makeText(
                it,
                ResourceUtils.getString(R.string.emptycases_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
