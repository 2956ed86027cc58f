/*
 * Turns the reply to the first-page transactions request into a Resource posted on the
 * repository's primaryResult. The caller posts loading before enqueueing, so this callback posts
 * only the final success or error. TransactionsViewModel maps primaryResult into the list,
 * overlay, title and toolbar streams, so every outcome here reaches all of them.
 */
package edition.transactions.viewmodel

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import retrofit2.Call
import retrofit2.Response

class PrimaryTransactionCallback(private val repository: TransactionRepository) :
    ApiCallback<EditionTransactionResponse>() {

    override fun onFailureImpl(call: Call<EditionTransactionResponse>, t: Throwable?) {
        // The failure path posts an error built without a message, and the throwable is not passed
        // on.
        repository.primaryResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionTransactionResponse>,
        response: Response<EditionTransactionResponse>
    ) {
        val body = response.body()
        // Success needs a body whose status is exactly "success"; otherwise the body message, or
        // response.raw().message, becomes the error.
        if (body != null && body.status == "success") {
            repository.primaryResult.postValue(Resource.success(body))
        } else {
            repository.primaryResult.postValue(
                Resource.error(
                    response.body()?.message ?: response.raw().message
                )
            )
        }
    }
}
