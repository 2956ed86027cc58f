package com.library.zomato.ordering.menucart.views


class ClearEmptyCartCallback(private val cartView: CartView) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // An empty cart sets clearEventLiveData. Otherwise the cart is calculated again.
        cartView.getCartViewModel()?.let { viewModel ->
            if (viewModel.cartRepo.isCartEmpty) {
                viewModel.clearEventLiveData.value = null
            } else {
                viewModel.cartRepo.calculateCart()
            }
        }
    }
}
