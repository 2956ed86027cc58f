/*
 * Requests cart recommendations for the current restaurant. The outcome is published on the main
 * thread through the repository's recommendations LiveData.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.datafetcher.GetRecommendationRequestBody
import com.zomato.commons.network.Resource

class FetchRecommendationsLambda(
    private val cartRepo: CartRepoImpl,
    private val items: List<ButtonClickItemData?>,
    private val appliedSlugs: List<String?>?
) {
    suspend operator fun invoke() {
        // The order type depends only on the pickup flag: the pickup flow sends "pickup" and every
        // other case sends "delivery".
        val orderType = if (cartRepo.sharedModel.isPickupFlow)
            "pickup" else "delivery"
        val body = GetRecommendationRequestBody(
            orderType,
            cartRepo.resId.toString(),
            items,
            appliedSlugs
        )

        cartRepo.orderRequestHelper.cartRecommendationsFetcher.getData(body).run {
            // A LiveData value must be set on the main thread, so the response is handled there.
            // Any status other than success becomes Resource.error().
            cartRepo.launchOnMain {
                when (this.status) {
                    Resource.Status.SUCCESS -> handleRecommendationResponse(cartRepo, this)
                    else -> (cartRepo.cartRecommendationsLD as MutableLiveData).value = Resource.error()
                }
            }
        }
    }
}
