package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource
import q8.b0.a

class ResourceStatusCallback(private val cartView: CartView) : (Resource.Status) -> Unit {

    override fun invoke(it: Resource.Status) {
        cartView.getCartViewModel()?.let { viewModel ->
            when (it.ordinal) {
                0 -> {
                    // The first constant calls a.H and clears hasLoadedOnce.
                    a.H(viewModel.cartRepo, false, null, null, null, 15, null)
                    viewModel.hasLoadedOnce = false
                }
                1 -> {
                    viewModel.cartRepo.calculateCartResultLD.postValue(Resource.error("", null))

                }
                2 -> {
                    viewModel.cartRepo.calculateCartResultLD.postValue(Resource.loading(null))

                }
            }
        }
    }
}
