/*
 * When invoked, passes its item list to processCartItems with the flag set to true.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class CartItemsRemovalRetryAction(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<Any>?
) : Function0<Unit> {

    override fun invoke() {
        viewModel.processCartItems(items, true)
    }

}
