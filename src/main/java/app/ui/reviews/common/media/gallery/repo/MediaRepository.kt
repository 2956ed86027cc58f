package app.ui.reviews.common.media.gallery.repo

import android.content.Context

/**
 * The device's photo gallery as the review pages read it (one shared instance per app); [bucketId]
 * narrows it to one album, null is the whole gallery.
 */
class MediaRepository private constructor(val context: Context?, val bucketId: String?) {
    companion object {
        @Volatile
        private var instance: MediaRepository? = null

        @JvmStatic
        fun getInstance(context: Context?, bucketId: String?): MediaRepository =
            instance?.takeIf { it.bucketId == bucketId }
                ?: MediaRepository(context?.applicationContext, bucketId).also { instance = it }
    }
}
