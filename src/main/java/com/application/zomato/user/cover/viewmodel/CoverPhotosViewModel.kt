package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.analytics2.SingleLiveEvent
import app.lorsavel.network.CoverPhotoApi
import app.lorsavel.network.CoverPhotoUpdateCallback
import app.lorsavel.network.CoverPhotoViewModel
import app.lorsavel.network.model.CoverPhotoResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The cover photo page: the photos the user can pick (fetched from [repo] when the page is made),
 * picking one sets it as the profile's cover photo, and the page closes through [callback] or
 * [closeLiveData].
 */
class CoverPhotosViewModel(private val repo: CoverPhotoViewModel, private val callback: Callback) {

    /** The page's host, told when the page is to close. */
    interface Callback {
        fun onClose()
    }

    /** The state of the cover photo list (loading, loaded, failed). */
    val resourceLiveData: LiveData<Resource<CoverPhotoResponse?>> = repo.coverPhotoLiveData

    /** The photos as rows: id, url and isSet 1 for the photo in use. */
    val imageSelectionLiveData: LiveData<List<ImageSelectionData>> = resourceLiveData.map { resource ->
        resource.data?.photos?.map { ImageSelectionData(it.photoId, it.url, it.selected) } ?: emptyList()
    }

    /** Whether photos are being fetched or a new cover photo is being set. */
    val uploadLiveData: LiveData<Boolean> = resourceLiveData.map { it.status == Resource.Status.LOADING }

    /** Fires when the page is done (the photo in use was picked again). */
    val closeLiveData = SingleLiveEvent<Boolean>()

    init {
        repo.fetchCoverPhoto()
    }

    /** Sets [item] as the cover photo; picking the photo already in use closes the page. */
    fun onImageSelected(item: ImageSelectionData) {
        val photoId = item.id ?: return
        if (item.isSet == 1) {
            closeLiveData.value = true
            return
        }
        repo.coverPhotoLiveData.value = Resource.loading(repo.coverPhotoLiveData.value?.data)
        RetrofitHelper.createService(CoverPhotoApi::class.java)
            .setCoverPhoto(photoId)
            .enqueue(CoverPhotoUpdateCallback(repo, photoId))
    }

    /** The page's close button. */
    fun onCloseClicked() = callback.onClose()
}
