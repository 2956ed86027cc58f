/*
 * Shows the order-place popup only when both popup data and source are set.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data

class ShowOrderPlacePopupCallback(private val cartView: CartView) : (CancelDialogV2Data) -> Unit {

    override fun invoke(cancelViewData: CancelDialogV2Data) {
        // Both fields are checked here because the call below unwraps them with !!.
        if (cancelViewData.popupData != null && cancelViewData.source != null) {
            cartView.showOrderPlacePopup(cancelViewData.popupData!!, cancelViewData.source!!, cancelViewData.cancelTapTrackHelper)
        }
    }
}
