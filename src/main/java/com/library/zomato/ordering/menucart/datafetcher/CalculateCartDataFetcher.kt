/*
 * Sends a calculate-cart request on a coroutine dispatcher and wraps the result in a
 * NetworkResource. getData adds postback fields to the request body's form builder, builds the
 * query map from version params and any cached location params, and calls the shared CartApi
 * service. A non-null response becomes success after request-side fields are copied onto its cart.
 * A null response or any exception is logged as a cart screen failure and becomes DEFAULT_ERROR.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.auth.token.NetworkUtils
import app.tracing.TraceManager
import app.payments.upi.PaymentAppsHeaders
import base.ordering.core.features.api.CartApi
import app.location.LocationCacheManager
import app.actions.api.ScreenFailureLogger
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The whole call, parsing included, runs on this dispatcher, which is Dispatchers.IO unless
 * another is passed.
 */
class CalculateCartDataFetcher(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataFetcher<CalculateCartRequestBody, CalculateCart>() {

    companion object {
        /**
         * Built once with the class and shared by every instance.
         */
        private val apiService =
            RetrofitHelper.createService(CartApi::class.java)
    }

    /**
     * Each branch returns success or DEFAULT_ERROR, so the result is never null even though the
     * base type allows it.
     */
    override suspend fun getData(requestBody: CalculateCartRequestBody) = withContext(ioDispatcher) {
        try {
            //perf
            TraceManager.startTrace("CART_REQUEST")
            JumboPerfTrace.startTrace("CART_REQUEST")

            // The request body's own builder is mutated, so a second call with the same body
            // appends these fields again.
            val formBuilder = requestBody.formBuilder

            // Skipped when null or empty, whereas the additional params below are added whenever
            // they are non-null, even if empty.
            requestBody.postbackParams
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    formBuilder.add("postback_params", it)
                }

            requestBody.additionalPostbackParams
                ?.let {
                    formBuilder.add("additional_postback_params", it)
                }

            val commonParams = NetworkUtils.getVersionMap()
            // Location params are merged into the version map only when a current location is
            // cached.
            LocationCacheManager.currentLocation?.let { commonParams.putAll(LocationCacheManager.locationParams) }

            val responseContainer = apiService.calculateCart(
                commonParams,
                requestBody.formBuilder.build(),
                PaymentAppsHeaders.buildHeaders()
            )

            if (responseContainer != null) {
                TraceManager.stopTrace("CART_REQUEST", mapOf(Pair("res_id", "" + requestBody.resId)))
                JumboPerfTrace.stopTrace(
                    "CART_REQUEST", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, "" + requestBody.resId
                )
                //perf
                TraceManager.startTrace("CART_PARSED")
                JumboPerfTrace.startTrace("CART_PARSED")
                // Request-side values are copied onto the parsed cart so it carries the order
                // JSON, trigger timestamp, mode and call type of the request that produced it.
                val cart = responseContainer.cart
                cart.order.populateItemLists()
                cart.orderJson = requestBody.orderJson
                cart.requestTriggerTimestamp = requestBody.requestTriggerTimestamp
                cart.cartMode = requestBody.cartMode
                cart.cartPageLoadCallType = requestBody.cartPageLoadCallType
                return@withContext NetworkResource.success(cart)
            } else {
                TraceManager.stopTrace("CART_REQUEST", mapOf(Pair("res_id", "" + requestBody.resId)))
                JumboPerfTrace.stopTrace(
                    "CART_REQUEST", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, "" + requestBody.resId
                )

                ScreenFailureLogger.logScreenFailure(
                    SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                    "Response is null",
                    "order/new_cart.json",
                    OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()
                            + ", " + OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage()
                )
                return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        } catch (e: Exception) {
            // Catching Exception also catches coroutine cancellation and errors thrown while
            // parsing, and all of them end as DEFAULT_ERROR; the request trace is stopped here as
            // well.
            TraceManager.stopTrace("CART_REQUEST", mapOf(Pair("res_id", "" + requestBody.resId)))
            JumboPerfTrace.stopTrace(
                "CART_REQUEST", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, "" + requestBody.resId
            )
            ZCrashLogger.logException(e)
            ScreenFailureLogger.logScreenFailure(
                SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE,
                e.localizedMessage,
                "order/new_cart.json",
                OrderCustomErrorCodes.DEFAULT_ERROR.errorCode()
                        + ", " + OrderCustomErrorCodes.DEFAULT_ERROR.errorMessage(),
                e
            )
            return@withContext NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
        }
    }
}
