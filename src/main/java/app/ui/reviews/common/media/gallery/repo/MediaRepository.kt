package app.ui.reviews.common.media.gallery.repo

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.zomato.library.mediakit.photos.photos.model.Photo
import java.util.Observable

/**
 * The device's photo gallery as the review pages read it (one shared instance per app); [bucketId]
 * narrows it to one album, null is the whole gallery. The picker's repository ([create]) reads the
 * photos from the device's media store, keeps which are selected, and tells its observers what
 * changed: 1 a first load, 2 the items (or the selection), 4 the album and its items.
 */
class MediaRepository private constructor(@JvmField val context: Context?, val bucketId: String?) : Observable() {

    private val photos = ArrayList<Photo>()
    /** The selected photos, in the order they were picked. */
    private val selected = LinkedHashMap<String, Photo>()
    private var title: String? = null
    private var active = true
    private var stale = false

    /** Reloads the gallery when the media store reports a change (later, while the page is away). */
    @JvmField
    val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            if (active) load(2) else stale = true
        }
    }

    /** Takes the photos picked so far ("selected_media_photo_list") from the page's arguments. */
    fun restoreState(args: Bundle?) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val picked = args?.getSerializable("selected_media_photo_list") as? List<Photo> ?: return
        for (photo in picked) photo.imageUri?.let { selected[it] = photo.apply { isSelected = true } }
        changed(2)
    }

    fun getTitle(): String? = title

    fun getPhotos(): List<Photo> = ArrayList(photos)

    fun getSelectedPhotos(): ArrayList<Photo> = ArrayList(selected.values)

    /** Selects or unselects [photo] and tells the observers (change 2). */
    fun setSelected(photo: Photo, select: Boolean) {
        val uri = photo.imageUri ?: return
        photo.isSelected = select
        if (select) selected[uri] = photo else selected.remove(uri)
        changed(2)
    }

    /** While the page is away (not active), changes of the media store wait until it comes back. */
    fun setActive(active: Boolean) {
        this.active = active
        if (active && stale) {
            stale = false
            load(2)
        }
    }

    /**
     * Reads the album's photos from the device's media store, newest first (the last added), and tells the
     * observers ([change]: 4 with the album's title on a first load).
     */
    fun load(change: Int = 4) {
        val resolver = context?.contentResolver ?: return
        val columns = if (bucketId == null) arrayOf(MediaStore.Images.Media._ID) else arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val where = if (bucketId == null) null else MediaStore.Images.Media.BUCKET_ID + " = ?"
        val args = if (bucketId == null) null else arrayOf(bucketId)
        val found = ArrayList<Photo>()
        var album: String? = null
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, where, args, MediaStore.Images.Media._ID + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()
                if (album == null && bucketId != null) album = cursor.getString(1)
                found.add(selected[uri] ?: Photo(uri))
            }
        }
        photos.clear()
        photos.addAll(found)
        title = if (bucketId == null) context.getString(com.zomato.library.mediakit.R.string.all_photos) else album
        changed(change)
    }

    private fun changed(type: Int) {
        setChanged()
        notifyObservers(type)
    }

    companion object {
        @Volatile
        private var instance: MediaRepository? = null

        @JvmStatic
        fun getInstance(context: Context?, bucketId: String?): MediaRepository =
            instance?.takeIf { it.bucketId == bucketId }
                ?: MediaRepository(context?.applicationContext, bucketId).also { instance = it }

        /** A fresh repository for one opening of the picker. */
        @JvmStatic
        fun create(context: Context?, bucketId: String?): MediaRepository = MediaRepository(context?.applicationContext, bucketId)
    }
}
