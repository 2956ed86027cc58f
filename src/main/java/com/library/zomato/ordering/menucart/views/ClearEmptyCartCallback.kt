package com.library.zomato.ordering.menucart.views

import q8.b0.a

class ClearEmptyCartCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // An empty cart sets clearEventLiveData. Otherwise a.H runs on the repo.
        cartView.getCartViewModel()?.let { viewModel ->
            if (viewModel.cartRepo.isCartEmpty()) {
                viewModel.clearEventLiveData.value = null
            } else {
                a.H(viewModel.cartRepo, false, null, null, null, 15, null)
            }
        }
    }
}
