package app.shared.library.edition.paybill

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderRequest
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.edition.paybill.EditionPayBillPoller
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Data of the bill payment: the pending bill, the bill-pay order placed for it, and the order's
 * payment status, which is polled after the payment flow returns until the server stops it.
 */
class CartView(val editionApi: EditionApi) {

    val fetchPayBill = MutableLiveData<Resource<EditionPayBillResponse>>()
    val placeOrder = MutableLiveData<Resource<EditionPayBillPlaceOrderResponse>>()
    val pollOrderStatus = MutableLiveData<Resource<EditionPayBillPollerResponse>>()

    var poller: EditionPayBillPoller? = null

    /** Places the bill-pay order for [request]; the answer goes to [placeOrder]. */
    fun placeOrder(request: EditionPayBillPlaceOrderRequest) {
        placeOrder.postValue(Resource.loading())
        val body = Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        editionApi.placeBillPayOrder(EditionDeeplinkRouter.getBillpayOrderPath(), body)
            .enqueue(object : Callback<EditionPayBillPlaceOrderResponse> {
                override fun onResponse(
                    call: Call<EditionPayBillPlaceOrderResponse>,
                    response: Response<EditionPayBillPlaceOrderResponse>
                ) {
                    val result = response.body()
                    if (response.isSuccessful && result != null) {
                        placeOrder.postValue(Resource.success(result))
                    } else {
                        placeOrder.postValue(Resource.error(result?.message))
                    }
                }

                override fun onFailure(call: Call<EditionPayBillPlaceOrderResponse>, t: Throwable) {
                    placeOrder.postValue(Resource.error())
                }
            })
    }

    /**
     * Polls the payment status of [orderId] (a poll already running is stopped first). Each answer
     * goes to [pollOrderStatus]; the poller stops when the server sends no more retries.
     */
    fun startPolling(orderId: String?) {
        val id = orderId ?: return
        poller?.explicitStop()
        pollOrderStatus.postValue(Resource.loading())
        poller = EditionPayBillPoller(editionApi, id).also {
            it.explicitStart(null, object : LifecycleAwarePoller.Callback<Any?> {
                override fun onResponse(response: Any?) {
                    val status = response as? EditionPayBillPollerResponse
                    if (status != null) pollOrderStatus.postValue(Resource.success(status))
                    else pollOrderStatus.postValue(Resource.error())
                }

                override fun onFailure(exception: Exception?) {
                    pollOrderStatus.postValue(Resource.error(exception?.message))
                }
            })
        }
    }

    /** Same as [startPolling]; the 3-D Secure return path asks for the status this way. */
    fun pollOrderStatus(orderId: String?) = startPolling(orderId)
}
