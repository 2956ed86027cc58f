/*
 * When invoked, turns the action handler's deeplink postback parameters into a query map. It wraps
 * that map in a DineTableReviewInitModel and posts the model to the view model's countryId.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import app.auth.token.NetworkUtils
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel

class DeeplinkTableReviewAction(private val viewModel: DineSuborderCartViewModelImpl) :
    Function0<Unit> {

    override fun invoke() {
        viewModel.run {
            countryId.postValue(
                DineTableReviewInitModel(
                    NetworkUtils.getQueryMap(actionHandler.deeplinkPostbackParams)
                )
            )
        }
    }

}
