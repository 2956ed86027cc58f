/*
 * Ignores its argument and, when the cart view has a view model, reloads location and header data
 * through it, then in full-page mode posts an address header built from the selected location.
 */
package com.library.zomato.ordering.menucart.views

import app.cart.messages.CartMessageHelper

class CartHeaderCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        cartView.getCartViewModel()?.let { viewModel ->
            viewModel.loadLocationAndHeader(viewModel.cartRepo)
            val cartRepo = viewModel.cartRepo
            // Only full_page mode posts the header; postValue lets this callback run off the main
            // thread.
            if (viewModel.cartConfigMode == CartConfigMode.full_page) {
                viewModel.cartHeaderLiveData.postValue(
                    CartMessageHelper.buildAddressHeaderData(
                        cartRepo.selectedLocation, viewModel.cartConfigMode, viewModel.getAddressActionText()
                    )
                )
            }

            // The single-serve flow also calculates the cart again after the header step.
            if (viewModel.cartRepo.isFlowSingleServe) {
                viewModel.cartRepo.calculateCart()
            }
        }
    }
}
