package com.library.zomato.ordering.menucart.views

import app.cart.messages.CartMessageHelper
import q8.b0.a

class CartHeaderCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        cartView.getCartViewModel()?.let { viewModel ->
            viewModel.loadLocationAndHeader(viewModel.cartRepo)
            val cartRepo = viewModel.cartRepo
            // The address header is posted only in full page mode.
            if (viewModel.cartConfigMode == CartConfigMode.full_page) {
                viewModel.cartHeaderLiveData.postValue(
                    CartMessageHelper.buildAddressHeaderData(
                        cartRepo.selectedLocation, viewModel.cartConfigMode, viewModel.headerSource()
                    )
                )
            }

            // The single-serve flow also calls a.H after the header step.
            if (viewModel.cartRepo.isFlowSingleServe()) {
                a.H(viewModel.cartRepo, false, null, null, null, 15, null)
            }
        }
    }
}
