/*
 * Holds the cover photo state and starts its fetch. fetchCoverPhoto first posts a loading state
 * that keeps any previous data, then enqueues the GET. CoverPhotoFetchCallback later replaces that
 * state with success or error.
 */
package app.lorsavel.network

import androidx.lifecycle.MutableLiveData
import app.lorsavel.network.model.CoverPhotoResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

class CoverPhotoViewModel {
    val coverPhotoLiveData: MutableLiveData<Resource<CoverPhotoResponse?>> = MutableLiveData()

    fun fetchCoverPhoto() {
        val coverPhotoResponse = coverPhotoLiveData.value?.data
        coverPhotoLiveData.postValue(Resource.loading(coverPhotoResponse))
        RetrofitHelper.createService(CoverPhotoApi::class.java)
            .getCoverPhoto()
            .enqueue(CoverPhotoFetchCallback(this))
    }
}
