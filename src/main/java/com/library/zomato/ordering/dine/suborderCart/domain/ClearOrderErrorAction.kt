/*
 * When invoked, clears both the cart error and the order error by posting null to each.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class ClearOrderErrorAction(private val viewModel: DineSuborderCartViewModelImpl):
    Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            cartError.postValue(null)
            orderError.postValue(null)
        }
    }
}
