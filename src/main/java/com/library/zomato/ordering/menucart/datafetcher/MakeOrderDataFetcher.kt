/*
 * Places an order by posting the cart's params as a form body, with the common network params as
 * headers, on ioDispatcher. The result is success with the reply's response field. It is
 * DEFAULT_ERROR when that field, the body or the call fails. Callers therefore can't tell a failed
 * call from an empty answer.
 */
package com.library.zomato.ordering.menucart.datafetcher

import app.auth.token.NetworkUtils
import app.order.network.CartNetwork
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody

/**
 * Places the order (order/makeonlineorder.json) with the cart's form. The answer's order, or
 * DEFAULT_ERROR when the call fails or answers nothing.
 */
class MakeOrderDataFetcher(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseDataFetcher<MakeOrderRequestBody, MakeOnlineOrderResponse>() {

    override suspend fun getData(input: MakeOrderRequestBody): NetworkResource<MakeOnlineOrderResponse> =
        withContext(ioDispatcher) {
            try {
                val form = FormBody.Builder()
                // Each entry becomes one form field, in the HashMap's iteration order, which is
                // not the order the fields were put in.
                input.params.forEach { (k, v) -> form.add(k, v) }
                val response = RetrofitHelper.createService(CartNetwork.PlaceOrderApi::class.java)
                    .placeOrder(form.build(), NetworkUtils.getCommonParams()).execute().body()?.response
                if (response != null) NetworkResource.success(response)
                else NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            } catch (e: Exception) {
                // A thrown exception is logged and gives the same DEFAULT_ERROR as an empty
                // answer.
                ZCrashLogger.logException(e)
                NetworkResource.error(OrderCustomErrorCodes.DEFAULT_ERROR)
            }
        }
}
