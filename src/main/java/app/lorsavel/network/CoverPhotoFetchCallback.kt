/*
 * Turns the result of the cover photo fetch into a state on the view model's LiveData, which is
 * either a success carrying the body or an error. Responses that are not 2xx and responses with no
 * body go through the failure path, so both post the same error.
 */
package app.lorsavel.network

import app.lorsavel.network.model.CoverPhotoResponse
import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class CoverPhotoFetchCallback(private val viewModel: CoverPhotoViewModel) : ApiCallback<CoverPhotoResponse>() {

    override fun onResponseImpl(call: Call<CoverPhotoResponse>, response: Response<CoverPhotoResponse>?) {
        if (response?.isSuccessful == true && response.body() != null) {
            viewModel.coverPhotoLiveData.postValue(Resource.success(response.body()))
        } else {
            onFailureImpl(call, Exception("Unsuccessful"))
        }
    }

    override fun onFailureImpl(call: Call<CoverPhotoResponse>, t: Throwable) {
        viewModel.coverPhotoLiveData.postValue(Resource.error())
    }
}
