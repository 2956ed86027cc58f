/*
 * When invoked, passes its item list to processCartItems with the flag set to false.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class CartItemsRemovalAction(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<Any>?
) : Function0<Unit> {

    override fun invoke() {
        viewModel.processCartItems(items, false)
    }

}
