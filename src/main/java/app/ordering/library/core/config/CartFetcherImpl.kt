/*
 * Fetches the app config over OrderService and adapts the Retrofit reply to the app's Callback.
 * The constructor builds one map from the version map plus the network state at that moment. Each
 * fetchAppConfig then sends that same map as query parameters, so network_type reflects
 * construction time, not call time.
 */
package app.ordering.library.core.config

import app.ordering.library.core.data.config.model.AppConfigResponse
import app.order.network.OrderService
import app.http.Callback
import f.b.g.g.livedata.ApiCallback
import app.auth.token.NetworkUtils
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response

class CartFetcherImpl : CartFetcher {

    val api: OrderService = RetrofitHelper.createService(OrderService::class.java)
    val headers: MutableMap<String, String>

    init {

        headers = NetworkUtils.getVersionMap()

        headers["network_type"] = NetworkUtils.getNetworkState(OrderSDK.getInstance().mainApplicationContext)
    }

    override fun fetchAppConfig(callback: Callback<in AppConfigResponse?>) {
        val call = api.getAppConfig(headers)
        call.enqueue(ResponseHandler(callback))
    }

    class ResponseHandler(private val callback: Callback<in AppConfigResponse?>) : ApiCallback<AppConfigResponse>() {

        override fun onFailureImpl(call: Call<AppConfigResponse>, t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<AppConfigResponse>, response: Response<AppConfigResponse>?) {
            val container = response?.body()
            // A successful HTTP reply with no body is reported as onFailure(null), so callbacks
            // must accept a null throwable.
            if (container == null) {
                callback.onFailure(null)
            } else {
                callback.onSuccess(container)
            }
        }
    }
}
