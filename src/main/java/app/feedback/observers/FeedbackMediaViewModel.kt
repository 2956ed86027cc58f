/*
 * Turns the media snippet's MediaActionListener callbacks into observable events for the
 * fragment's observers. Each callback wraps its arguments in an event object and posts it to one
 * mutable source. Each source is paired with a read-only LiveData view, which observers subscribe
 * to so they cannot post to it themselves. The nested factory builds the view model through
 * ViewModelProvider.
 */
package app.feedback.observers

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.feedback.viewholders.MediaViewHolder.MediaActionListener
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import com.library.zomato.ordering.feedback.data.PhotoClickEventData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.mediakit.photos.photos.model.Photo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable
import java.util.ArrayList

// ViewModel that holds communication between snippet's ViewHolder -> Observers.
class FeedbackMediaViewModel : ViewModel(), MediaActionListener {

    /**
     * Each Source/Events pair points at the same object; the Events property only narrows its type
     * to LiveData.
     */
    val photoClickSource = SingleLiveEvent<PhotoClickEventData>()
    val photoClickEvents: LiveData<PhotoClickEventData> = photoClickSource
    val previewClickSource = SingleLiveEvent<PhotoClickEventData>()
    val previewClickEvents: LiveData<PhotoClickEventData> = previewClickSource
    val galleryItemClickSource = SingleLiveEvent<GalleryItemClickEventData>()
    val galleryItemClickEvents: LiveData<GalleryItemClickEventData> = galleryItemClickSource
    /**
     * Its Pair of photo list and extra data has the shape that SelectedMediaObserver casts to.
     */
    val selectionSource = SingleLiveEvent<Pair<ArrayList<Photo>?, Any?>>()
    val selectionEvents: LiveData<Pair<ArrayList<Photo>?, Any?>> = selectionSource
    val clearSource = SingleLiveEvent<Void>()
    val clearEvents: LiveData<Void> = clearSource
    val titleSource = SingleLiveEvent<String>()
    val titleEvents: LiveData<String> = titleSource

    /**
     * Feeds previewClickSource, not photoClickSource, and carries the media count alongside the
     * list.
     */
    override fun onPhotoSelectionChanged(list: ArrayList<Photo>, mediaCount: Int, extraData: Serializable) {
        previewClickSource.postValue(
                PhotoClickEventData(list, mediaCount, extraData)
        )
    }

    /**
     * The media count is left at PhotoClickEventData's default here, because only the list and
     * extra data are given.
     */
    override fun onPhotosSelected(list: ArrayList<Photo>?, extraData: Serializable) {
        photoClickSource.postValue(
                PhotoClickEventData(list, extraData = extraData)
        )
    }

    /**
     * Its payload type is the one that GalleryClickObserver casts to.
     */
    override fun onPhotoPreviewTapped(photo: Photo, index: Int, data: FeedbackMediaSnippetData?) {
        galleryItemClickSource.postValue(
                GalleryItemClickEventData(photo, index, data)
        )
    }

    class ViewModelFactory(val owner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, so every request gets a new FeedbackMediaViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackMediaViewModel() as T
        }
    }
}
