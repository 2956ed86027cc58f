/*
 * Maps a network resource status, by ordinal, to a cart step: recalculate, post an error, or post
 * loading.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource

class ResourceStatusCallback(private val cartView: CartView) : (Resource.Status) -> Unit {

    override fun invoke(it: Resource.Status) {
        cartView.getCartViewModel()?.let { viewModel ->
            when (it.ordinal) {
                0 -> {
                    // The first constant calculates the cart again and clears hasLoadedOnce.
                    viewModel.cartRepo.calculateCart()
                    viewModel.hasLoadedOnce = false
                }
                1 -> {
                    // The posted error has an empty message and no data.
                    viewModel.cartRepo.calculateCartResultLD.postValue(Resource.error("", null))

                }
                2 -> {
                    viewModel.cartRepo.calculateCartResultLD.postValue(Resource.loading(null))

                }
            }
        }
    }
}
