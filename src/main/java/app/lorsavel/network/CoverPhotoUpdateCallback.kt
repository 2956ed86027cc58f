/*
 * Handles the reply to setting a cover photo. When the HTTP call succeeds and the body's status is
 * "success", it tracks the change and moves the selected flag in the cached photo list to the new
 * photo. It then sends an event with that photo and posts the same response object again. On
 * failure it tracks that instead and posts an error that still carries the cached data, so
 * observers keep showing the current list.
 */
package app.lorsavel.network

import app.lorsavel.network.model.CoverPhotoUpdateResponse
import f.b.g.g.livedata.ApiCallback
import app.resources3.PrefsHelper
import app.upload.store.Disposer
import app.user.profile.edit.ProfileEvents
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class CoverPhotoUpdateCallback(private val viewModel: CoverPhotoViewModel, private val photoId: String) : ApiCallback<CoverPhotoUpdateResponse>() {
    override fun onResponseImpl(call: Call<CoverPhotoUpdateResponse>, response: Response<CoverPhotoUpdateResponse>?) {
        val statusSuccess = response?.body()?.status == "success"
        if (response?.isSuccessful == true && statusSuccess) {
            // Tracked as a success only once the HTTP and status checks above pass.
            ProfileEvents.trackCoverPhotoChanged("cover_photo_change_success", photoId)
            // The update edits the last posted response in place. If nothing has been fetched yet,
            // there is no list to change and nothing is posted.
            val coverPhotoResponse = viewModel.coverPhotoLiveData.value?.data
            if (coverPhotoResponse != null) {
                // Only the first photo with selected == 1 is cleared and only the first photo
                // whose id matches is marked, so at most one flag moves per call.
                val previousSelectedPhoto = coverPhotoResponse.photos?.filter { it.selected == 1 }?.getOrNull(0)
                previousSelectedPhoto?.selected = 0
                val selectedPhoto = coverPhotoResponse.photos?.filter { it.photoId == photoId }?.getOrNull(0)
                selectedPhoto?.selected = 1
                Disposer.sendEvent(
                    9005,
                    PrefsHelper.getInt("uid", 0),
                    0,
                    selectedPhoto,
                    0,
                    true,
                    photoId
                )
                viewModel.coverPhotoLiveData.postValue(Resource.success(coverPhotoResponse))
            }
        }
    }

    override fun onFailureImpl(call: Call<CoverPhotoUpdateResponse>, t: Throwable) {
        ProfileEvents.trackCoverPhotoChanged("cover_photo_change_failed", photoId)
        val coverPhotoResponse = viewModel.coverPhotoLiveData.value?.data
        viewModel.coverPhotoLiveData.postValue(Resource.error("", coverPhotoResponse))
    }
}
