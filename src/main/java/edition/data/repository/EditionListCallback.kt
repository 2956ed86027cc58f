package edition.data.repository

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Posts list results to repository.listResult. A null response.body(), or any status other than
 * "success", becomes an error.
 */
class EditionListCallback(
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
