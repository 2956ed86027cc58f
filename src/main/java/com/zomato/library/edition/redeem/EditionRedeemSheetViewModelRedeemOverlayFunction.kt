/*
 * Zero-argument function bound to a RedeemViewModel and reported as its fetchRedeemPage method;
 * calling it makes that view model's repository redeem again.
 */
package com.zomato.library.edition.redeem

import edition.redeem.observers.RedeemViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class EditionRedeemSheetViewModelRedeemOverlayFunction(
    viewModel: RedeemViewModel,
) : FunctionReferenceImpl(0,viewModel, RedeemViewModel::class.java, "fetchRedeemPage", "fetchRedeemPage()V", 0),
    Function0<Any?> {
    override fun invoke() {
        (receiver as RedeemViewModel).repository.redeem()
    }
}
