/*
 * Does nothing if pageData is null. Otherwise it sends HandleUnavailableItems, suspends 100 ms,
 * then sends CartUnavailableItemsAdd with the pageData captured before the delay.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import app.core.ordering.dine.cart.action.models.ActionRequest
import app.core.ordering.dine.cart.action.models.ActionResult

import kotlinx.coroutines.delay

suspend fun DineSuborderCartViewModelImpl.unavailableItemsDelay() {
    val pageData = pageData ?: return
    actionHandler.handleActionRequest(ActionRequest.HandleUnavailableItems)
    delay(100)
    actionHandler.handleActionResult(ActionResult.CartUnavailableItemsAdd(pageData))
}
