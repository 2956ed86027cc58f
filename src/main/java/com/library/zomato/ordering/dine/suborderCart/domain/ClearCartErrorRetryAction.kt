/*
 * When invoked, clears the view model's cart error by setting its value to null.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class ClearCartErrorRetryAction(private val viewModel: DineSuborderCartViewModelImpl) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.cartError.value = null
    }

}
