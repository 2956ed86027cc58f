/*
 * Publishes the credit-line reply to the view model's credit-line LiveData, as success only when
 * the HTTP call succeeded, the body exists and its value's status is "success".
 */
package app.payments.credit.viewmodel

import paykit.core.response.ApiResponse
import app.payment.network.ApiCallback
import app.payments.credit.model.CreditLineData
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

internal class CreditLineCallback(private val viewModel: WalletViewModel) : ApiCallback<ApiResponse<CreditLineData>>() {

    override fun onResponse(call: Call<ApiResponse<CreditLineData>>, response: Response<ApiResponse<CreditLineData>>) {
        val json = response.body()
        // Every other case, a non-success status included, falls through to onFailure and posts an
        // error with no message.
        if (response.isSuccessful && json != null && json.value?.status == "success") {
            viewModel.mutableCreditLine.value = Resource.success(json.value
                    ?: throw NullPointerException())
        } else {
            onFailure(call, null)
        }
    }

    override fun onFailure(call: Call<ApiResponse<CreditLineData>>, t: Throwable?) {
        viewModel.mutableCreditLine.value = Resource.error()
    }
}
