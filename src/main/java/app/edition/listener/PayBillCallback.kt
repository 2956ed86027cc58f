package app.edition.listener

import app.shared.library.edition.paybill.CartView
import com.zomato.commons.network.Resource
import com.zomato.library.edition.paybill.EditionPayBillResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the pending-bill request: a "success" bill goes to the repository's bill result, any
 * other answer (or a failure) as an error with the server's message when there is one.
 */
class PayBillCallback(private val repo: CartView) : Callback<EditionPayBillResponse> {
    override fun onResponse(call: Call<EditionPayBillResponse>, response: Response<EditionPayBillResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.status == "success") {
            repo.fetchPayBill.postValue(Resource.success(body))
        } else {
            repo.fetchPayBill.postValue(Resource.error(body?.message))
        }
    }

    override fun onFailure(call: Call<EditionPayBillResponse>, t: Throwable) {
        repo.fetchPayBill.postValue(Resource.error())
    }
}
