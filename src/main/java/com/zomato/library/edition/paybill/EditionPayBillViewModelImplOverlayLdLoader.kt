/*
 * Works the same as the error-state loader: invoking it calls loadPaybill on the held view model.
 */
package com.zomato.library.edition.paybill

import app.edition.listener.EditionPayBillViewModelImpl as EditionPayBillViewModel

class EditionPayBillViewModelImplOverlayLdLoader(
    private val receiver: EditionPayBillViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadPaybill()
    }
}
