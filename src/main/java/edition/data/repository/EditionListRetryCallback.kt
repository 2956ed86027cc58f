package edition.data.repository

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Same handling as EditionListCallback. Every outcome is posted to repository.listResult.
 */
class EditionListRetryCallback(
    private val repository: EditionListRepository
) : ApiCallback<EditionGenericListResponse>() {
    override fun onFailureImpl(call: Call<EditionGenericListResponse>?, t: Throwable?) {
        // The throwable is dropped, so observers get an error with no message.
        repository.listResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericListResponse?>,
        response: Response<EditionGenericListResponse?>
    ) {
        // A null response.body() also fails this check. Only the exact status "success" posts a
        // success.
        if (response.body()?.status != "success") {
            // Falls back to the HTTP status message when the body carries no message
            repository.listResult.postValue(
                Resource.error(if (response.body()?.message.isNullOrBlank()) response.raw().message
                    else response.body()?.message
                )
            )
        } else {
            repository.listResult.postValue(Resource.success(response.body()!!))
        }
    }
}
