/*
 * When invoked, passes its item list, possibly null, to processCartItems with the flag set to
 * true.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class CartItemsRemovalConfirmAction(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<Any>?
) : Function0<Unit> {

    override fun invoke() {
        viewModel.processCartItems(items, true)
    }

}
