/*
 * When invoked, asks the view model to reload the page.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class RetryLoadPageAction(private val viewModel: DineSuborderCartViewModelImpl) : Function0<Unit> {

    override fun invoke() {
        viewModel.reloadPage()
    }

}
