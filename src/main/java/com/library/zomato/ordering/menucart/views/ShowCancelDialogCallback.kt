/*
 * Shows the cancel dialog from CancelViewData only when both dialog data and source are present;
 * otherwise the call is dropped silently.
 */
package com.library.zomato.ordering.menucart.views

import app.menucart.CancelViewData

class ShowCancelDialogCallback(private val cartView: CartView) : (CancelViewData) -> Unit {

    override fun invoke(cancelViewData: CancelViewData) {

        val dialogData = cancelViewData
            .dialogData
        val source = cancelViewData.source

        if(dialogData != null && source != null){
            cartView.showCancelDialog(dialogData,source,cancelViewData.cancelTapTrackHelper)
        }
    }
}
