/*
 * No-argument action that sends a cancel request, tagged with the stored source string, to the
 * cart view model; nothing happens when the view has no view model.
 */
package com.library.zomato.ordering.menucart.views

import app.menu.analytics.CancelListener
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData

class CancelViewCancelAction(
    private val cartView: CartView,
    private val dialogData: CancelDialogData,
    private val source: String,
    private val cancelTapTrackHelper: CancelListener?
)
    : () -> Unit {

    override fun invoke() {
        cartView.getCartViewModel()?.onCancelRequested(source)
    }
}
