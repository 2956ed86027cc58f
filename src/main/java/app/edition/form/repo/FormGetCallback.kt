/*
 * Turns the outcome of the form fetch into a Resource posted to the repository's formResult().
 */
package app.edition.form.repo

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class FormGetCallback(private val repository: EditionFormRepositoryImpl) : ApiCallback<EditionFormGetResponseModel>() {
    override fun onFailureImpl(call: Call<EditionFormGetResponseModel>?, t: Throwable?) {
        // Transport failures post an error with no message.
        repository.formResult().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormGetResponseModel>,
        response: Response<EditionFormGetResponseModel>
    ) {
        // Success needs a body whose status is exactly "success". Otherwise the error carries the
        // body's message, e.g. status "failed" with message "expired" posts error("expired"), or
        // the raw HTTP message when there is no body.
        response.body()?.takeIf { it.status == "success" }?.let {
            repository.formResult().postValue(Resource.success(it))
        } ?: kotlin.run {
            repository.formResult().postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
