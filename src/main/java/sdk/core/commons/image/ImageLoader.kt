package sdk.core.commons.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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

    /**
     * Loads the image into the view, showing the progress bar meanwhile; placeholder (a drawable
     * id, 0 for none) is shown until the image comes. width/height are the size wanted (ignored).
     */
    @JvmStatic
    fun loadImage(view: ImageView, progressBar: ProgressBar?, url: String?, placeholder: Int, listener: Callback?, width: Int, height: Int) {
        if (placeholder != 0) view.setImageResource(placeholder)
        progressBar?.visibility = View.VISIBLE
        load(view.context, url, object : Callback {
            override fun onImageLoaded(targetView: View?, loadedBitmap: Bitmap) {
                progressBar?.visibility = View.GONE
                view.setImageBitmap(loadedBitmap)
                listener?.onImageLoaded(view, loadedBitmap)
            }

            override fun onLoadingStarted(targetView: View?) {
                listener?.onLoadingStarted(view)
            }

            override fun onLoadingFailed(targetView: View?) {
                progressBar?.visibility = View.GONE
                listener?.onLoadingFailed(view)
            }
        })
    }

    /** Loads the image at the URL into the view. */
    @JvmStatic
    fun load(view: ImageView, url: String?) = loadImage(view, url)

    /** Loads the image at the URL into the view. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadImage(view, null, url, 0, null, 0, 0)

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
