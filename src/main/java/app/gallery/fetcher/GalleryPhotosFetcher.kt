package app.gallery.fetcher

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.reviews.common.media.gallery.repo.MediaRepository
import com.zomato.library.mediakit.photos.photos.model.Photo
import java.util.Observable
import java.util.Observer

/**
 * The device's recent photos offered in the review page's photo row ([galleryPhotos], the first
 * [PRELOADED] of the media store, newest first; [photoCount] all the device has) and the photos
 * picked so far ([selectedPhotos], [selectedCountData]; at most [photoLimit], a pick past it is
 * told through [limitExceededData]). It follows the media store through [photosObservable].
 */
class GalleryPhotosFetcher(context: Context?, picked: List<Photo>?) : Observer {

    val photosObservable: MediaRepository = MediaRepository.getInstance(context, null)
    val selectedPhotos: ArrayList<Photo> = ArrayList(picked.orEmpty())
    val selectedCountData = MutableLiveData(selectedPhotos.size)
    val limitExceededData = MutableLiveData<Int>()
    private val galleryData = MutableLiveData<ArrayList<Photo>>()
    private val countData = MutableLiveData<Int>()
    val galleryPhotos: LiveData<ArrayList<Photo>> = galleryData
    val photoCount: LiveData<Int> = countData
    val photoLimit: LiveData<Int> = MutableLiveData(LIMIT)

    /** How many of the row's photos came from the device's recent photos. */
    var preloadedCount: Int = 0
        private set

    init {
        photosObservable.addObserver(this)
        photosObservable.load()
    }

    override fun update(o: Observable?, arg: Any?) {
        val all = photosObservable.getPhotos()
        val picked = selectedPhotos.mapNotNull { it.imageUri }.toSet()
        val recent = ArrayList(all.take(PRELOADED).onEach { it.isSelected = it.imageUri in picked })
        preloadedCount = recent.size
        countData.postValue(all.size)
        galleryData.postValue(recent)
    }

    companion object {
        const val LIMIT = 10
        const val PRELOADED = 10
    }
}
