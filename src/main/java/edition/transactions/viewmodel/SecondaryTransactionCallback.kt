/*
 * Does the first-page callback's job for pages requested by onLoadMore, but posts to
 * secondaryResult, which TransactionsViewModel maps into secondaryItems. A success here also
 * advances the shared request cursor, because that mapping calls updateRequestModel.
 */
package edition.transactions.viewmodel

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import retrofit2.Call
import retrofit2.Response

class SecondaryTransactionCallback(private val repository: TransactionRepository) :
    ApiCallback<EditionTransactionResponse>() {

    override fun onFailureImpl(call: Call<EditionTransactionResponse>, t: Throwable?) {
        repository.secondaryResult.postValue(
            Resource.error()
        )
    }

    override fun onResponseImpl(
        call: Call<EditionTransactionResponse>,
        response: Response<EditionTransactionResponse>
    ) {
        val body = response.body()
        if (body != null && body.status == "success") {
            repository.secondaryResult.postValue(Resource.success(body))
        } else {
            // For example, a 500 reply with no body posts an error carrying the raw HTTP reason
            // phrase.
            repository.secondaryResult.postValue(
                Resource.error(
                    response.body()?.message ?: response.raw().message
                )
            )
        }
    }
}
