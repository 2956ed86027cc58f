/*
 * Posts a cart recommendation result to the repository's LiveData: non-null data becomes a success
 * resource, null data an error resource with no detail.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.zomato.commons.network.Resource

internal class CartRepoImplHandleRecommendationResponse1(
    private val cartRepo: CartRepoImpl,
    private val recommendation: NetworkResource<CartRecommendationsResponse>
) {
    operator fun invoke() {
        recommendation.data?.let {
            cartRepo.cartRecommendationsLD.value = Resource.success(it)
        } ?: cartRepo.cartRecommendationsLD.setValue(Resource.error())
    }
}
