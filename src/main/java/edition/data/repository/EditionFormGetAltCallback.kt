package edition.data.repository

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Handles the same way as EditionFormGetCallback. Only the POST branch of loadForm uses this one.
 */
class EditionFormGetAltCallback(
    private val dataSource: EditionFormRepository
) : ApiCallback<EditionGenericFormGetResponse>() {
    override fun onFailureImpl(call: Call<EditionGenericFormGetResponse>?, t: Throwable?) {
        // The throwable is dropped, so observers get an error with no message.
        dataSource.formGetResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionGenericFormGetResponse?>,
        response: Response<EditionGenericFormGetResponse?>
    ) {
        // A null response.body() also fails this check. Only the exact status "success" posts a
        // success.
        if (response.body()?.status != "success") {
            // Falls back to the HTTP status message when the body carries no message
            dataSource.formGetResult.postValue(
                Resource.error(if (response.body()?.message.isNullOrBlank()) response.raw().message
                    else response.body()?.message
                )
            )
        } else {
            dataSource.formGetResult.postValue(Resource.success(response.body()!!))
        }
    }
}
