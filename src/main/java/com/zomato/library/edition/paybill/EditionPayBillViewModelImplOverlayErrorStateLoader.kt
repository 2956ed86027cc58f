/*
 * A no-argument callback that reloads the bill-pay data by calling loadPaybill on the view model
 * it holds.
 */
package com.zomato.library.edition.paybill

import app.edition.listener.EditionPayBillViewModelImpl as EditionPayBillViewModel

class EditionPayBillViewModelImplOverlayErrorStateLoader(
    private val receiver: EditionPayBillViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadPaybill()
    }
}
