package sdk.core.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads an image from a URL off the main thread and reports back on the main thread.
 */
object ImageLoader {

    interface Callback {
        fun onImageLoaded(targetView: View?, loadedBitmap: Bitmap)
        fun onLoadingStarted(targetView: View?)
        fun onLoadingFailed(targetView: View?)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun load(context: Context?, url: String?, callback: Callback) {
        callback.onLoadingStarted(null)
        if (url.isNullOrEmpty()) {
            callback.onLoadingFailed(null)
            return
        }
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            main.post {
                if (bitmap != null) callback.onImageLoaded(null, bitmap) else callback.onLoadingFailed(null)
            }
        }
    }
}
