/*
 * Turns the touchpoint reply into view model state. It posts success only when the HTTP call
 * succeeded, the body parsed, the status equals "success" exactly and the data is non-null. Every
 * other outcome goes through `onFailure`, which posts an error.
 */
package app.touchpoint.viewmodel

import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse as ApiResponse2
import app.touchpoint.api.model.TouchPointResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

internal class TouchPointCallback(private val viewModel: TouchPointViewModel) :
    ApiCallback<ApiResponse2<TouchPointResponse>>() {
    override fun onResponse(call: Call<ApiResponse2<TouchPointResponse>>, response: Response<ApiResponse2<TouchPointResponse>>) {
        val touchPointResponse = response.body()?.getValue
        val touchPointData = touchPointResponse?.getTouchPointData()
        if (response.isSuccessful() && touchPointResponse != null && "success" == touchPointResponse.getStatus() && touchPointData != null) {
            // Setting `value` directly needs the main thread, which `RetrofitClient`'s callback
            // executor provides.
            viewModel.mutableData.value = Resource.success(touchPointData)
        } else {
            // Sends every rejected reply down the single error path; the null throwable is not
            // read.
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<ApiResponse2<TouchPointResponse>>, throwable: Throwable?) {
        viewModel.mutableData.value = Resource.error()
    }
}
