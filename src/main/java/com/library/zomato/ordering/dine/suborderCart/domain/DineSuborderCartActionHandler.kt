package com.library.zomato.ordering.dine.suborderCart.domain

import app.core.ordering.dine.cart.action.models.ActionError
import app.core.ordering.dine.cart.action.models.ActionRequest
import app.core.ordering.dine.cart.action.models.ActionResult
import com.library.zomato.ordering.dine.DineUtils

/**
 * Shows on the cart page what its actions lead to: a failure as the error state with its retry,
 * a step under way as the loader, and a step's result as the page again.
 */
class DineSuborderCartActionHandler(private val viewModel: DineSuborderCartViewModelImpl) {

    /** The last page's postback parameters, sent on with links the page opens. */
    var deeplinkPostbackParams: String? = null

    fun handleActionError(error: ActionError) {
        when (error) {
            is ActionError.ResponseFailed ->
                viewModel.overlayData.postValue(DineUtils.getErrorOverlayData(error.retry))
        }
    }

    fun handleActionRequest(request: ActionRequest) {
        when (request) {
            ActionRequest.HandleUnavailableItems ->
                viewModel.overlayData.postValue(DineUtils.getLoadingOverlayData())
        }
    }

    fun handleActionResult(result: ActionResult) {
        when (result) {
            is ActionResult.CartUnavailableItemsAdd -> {
                viewModel.pageModel.postValue(result.pageData)
                viewModel.overlayData.postValue(DineUtils.getHiddenOverlayData())
            }
        }
    }
}
