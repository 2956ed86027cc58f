/*
 * Turns the outcome of a form submit into a Resource posted to the repository's
 * additionalResult().
 */
package app.edition.form.repo

import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import retrofit2.Call
import retrofit2.Response

class FormPostCallback(private val repository: EditionFormRepositoryImpl) : ApiCallback<EditionFormAdditionalPostResponse>() {
    override fun onFailureImpl(call: Call<EditionFormAdditionalPostResponse>?, t: Throwable?) {
        // Transport failures post an error with no message.
        repository.additionalResult().postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionFormAdditionalPostResponse>, response: Response<EditionFormAdditionalPostResponse>) {
        // Success needs a body whose status is exactly "success". Otherwise the error carries the
        // body's message, or the raw HTTP message when the body is null, e.g. for a failed
        // response.
        response.body()?.takeIf { it.status == "success" }?.let {
            repository.additionalResult().postValue(Resource.success(it))
        } ?: kotlin.run {
            repository.additionalResult().postValue(Resource.error(response.body()?.message ?: response.raw().message))
        }
    }
}
