/*
 * Each time it is invoked, reloads the page through the view model.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class RetryLoadPageSecondAction(private val viewModel: DineSuborderCartViewModelImpl) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.reloadPage()
    }

}
