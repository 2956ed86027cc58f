/*
 * Turns the outcome of a form submission call into a Resource on the repository's formPostResult.
 * A call failure becomes a bare error. A response becomes a success only when its body has status
 * "success" and a non-null nextAction.
 */
package edition.data.repository

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import retrofit2.Call
import retrofit2.Response

class EditionFormPostCallback(
    private val dataSource: EditionFormRepository
) : ApiCallback<EditionGenericFormPostResponse>() {
    override fun onFailureImpl(call: Call<EditionGenericFormPostResponse>?, t: Throwable?) {
        dataSource.formPostResult?.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericFormPostResponse?>,
        response: Response<EditionGenericFormPostResponse?>
    ) {
        // A body with status "success" but no nextAction is still an error. Its message is used if
        // non-blank; otherwise the raw HTTP status message is used.
        if (response.body()?.status != "success" || response.body()?.nextAction == null) {
            // Falls back to the HTTP status message when the body carries no message
            dataSource.formPostResult?.postValue(
                Resource.error(if (response.body()?.message.isNullOrBlank()) response.raw().message
                    else response.body()?.message
                )
            )
        } else {
            dataSource.formPostResult?.postValue(Resource.success(response.body()!!))
        }
    }
}
