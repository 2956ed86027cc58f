package com.zomato.zimageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads images from urls into ImageViews: the placeholder shows at once, the bitmap is fetched off
 * the main thread (memory-cached by url) and set if the view still waits for that url. The
 * listener hears start, completion and failure.
 */
object ZImageLoader {

    interface ImageLoadListener {
        fun onLoadingStarted(view: View?)
        fun onLoadingComplete(view: View?, bitmap: Bitmap?)
        fun onLoadingFailed(view: View?, e: Exception?, target: List<@JvmSuppressWildcards Throwable>?)
    }

    /** The size in pixels an image is loaded at. */
    class ImageSize(val width: Int, val height: Int)

    /** Loads [url] into [view] at [size], showing [placeholderRes] until it arrives. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, placeholderRes: Int, size: ImageSize) =
        loadImage(view, null, url, 0, null, size.width, size.height, view?.context?.let { androidx.core.content.ContextCompat.getDrawable(it, placeholderRes) })

    private val client by lazy { OkHttpClient() }
    private val executor: ExecutorService = Executors.newFixedThreadPool(2) { r -> Thread(r, "zimageloader").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())
    private val cache = LruCache<String, Bitmap>(32)

    @JvmStatic
    fun loadImage(view: ImageView?, progress: View?, url: String?) = loadImage(view, progress, url, 0, null, -1, -1, null)

    @JvmStatic
    fun loadImage(view: ImageView?, progress: View?, url: String?, option: Int) = loadImage(view, progress, url, option, null, -1, -1, null)

    @JvmStatic
    fun loadImage(view: ImageView?, progress: View?, url: String?, option: Int, listener: ImageLoadListener?) =
        loadImage(view, progress, url, option, listener, -1, -1, null)

    /** Shows [placeholderRes] while the image loads and [errorRes] if it can't be loaded. */
    @JvmStatic
    fun loadImage(view: ImageView?, progress: View?, url: String?, placeholderRes: Int, errorRes: Int) =
        loadImage(view, progress, url, 0, object : ImageLoadListener {
            override fun onLoadingStarted(view: View?) {}
            override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {}
            override fun onLoadingFailed(view: View?, e: Exception?, target: List<Throwable>?) {
                if (view?.tag == url) (view as? ImageView)?.setImageResource(errorRes)
            }
        }, -1, -1, view?.context?.getDrawable(placeholderRes))

    @JvmStatic
    fun loadImage(view: ImageView?, progress: View?, url: String?, option: Int, placeholder: Drawable?) =
        loadImage(view, progress, url, option, null, -1, -1, placeholder)

    @JvmStatic
    fun loadImage(
        view: ImageView?,
        progress: View?,
        url: String?,
        option: Int,
        listener: ImageLoadListener?,
        width: Int,
        height: Int,
        placeholder: Drawable?
    ) {
        if (view == null) return
        view.tag = url
        if (placeholder != null) view.setImageDrawable(placeholder)
        listener?.onLoadingStarted(view)
        if (url.isNullOrBlank()) {
            listener?.onLoadingFailed(view, IllegalArgumentException("empty url"), null)
            return
        }
        cache.get(url)?.let {
            view.setImageBitmap(it)
            progress?.visibility = View.GONE
            listener?.onLoadingComplete(view, it)
            return
        }
        progress?.visibility = View.VISIBLE
        fetch(url) { bitmap, error ->
            if (view.tag == url) progress?.visibility = View.GONE
            if (bitmap != null) {
                if (view.tag == url) view.setImageBitmap(bitmap)
                listener?.onLoadingComplete(view, bitmap)
            } else {
                listener?.onLoadingFailed(view, error, error?.let { listOf<Throwable>(it) })
            }
        }
    }

    /** Fetches into the cache without a view. */
    @JvmStatic
    fun preloadImage(url: String?, option: Int, scaleType: ImageView.ScaleType?, listener: ImageLoadListener?) {
        if (url.isNullOrBlank()) {
            listener?.onLoadingFailed(null, IllegalArgumentException("empty url"), null)
            return
        }
        cache.get(url)?.let {
            listener?.onLoadingComplete(null, it)
            return
        }
        fetch(url) { bitmap, error ->
            if (bitmap != null) listener?.onLoadingComplete(null, bitmap)
            else listener?.onLoadingFailed(null, error, null)
        }
    }

    @JvmStatic
    fun prefetchImage(url: String?, option: Int, scaleType: ImageView.ScaleType?, listener: ImageLoadListener?) =
        preloadImage(url, option, scaleType, listener)

    private fun fetch(url: String, done: (Bitmap?, Exception?) -> Unit) {
        executor.execute {
            var bitmap: Bitmap? = null
            var error: Exception? = null
            try {
                if (url.startsWith("/")) {
                    // a picture on this device (e.g. a photo being sent) is read from its file
                    bitmap = BitmapFactory.decodeFile(url) ?: throw java.io.IOException("not an image")
                    cache.put(url, bitmap)
                } else client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val bytes = response.body?.bytes()
                    if (!response.isSuccessful || bytes == null) throw java.io.IOException("HTTP " + response.code)
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        ?: throw java.io.IOException("not an image")
                    cache.put(url, bitmap)
                }
            } catch (e: Exception) {
                error = e
            }
            main.post { done(bitmap, error) }
        }
    }

    /** Loads [url] into [view] with no progress view. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) = loadImage(view, null, url)
    /** Fetches [url] with no view to set it on (cached like the others); the listener gets the bitmap. */
    @JvmStatic
    fun loadImage(context: android.content.Context?, url: String?, listener: ImageLoadListener?) {
        listener?.onLoadingStarted(null)
        if (url.isNullOrBlank()) {
            listener?.onLoadingFailed(null, IllegalArgumentException("empty url"), null)
            return
        }
        cache.get(url)?.let {
            listener?.onLoadingComplete(null, it)
            return
        }
        fetch(url) { bitmap, error ->
            if (bitmap != null) listener?.onLoadingComplete(null, bitmap)
            else listener?.onLoadingFailed(null, error, error?.let { listOf<Throwable>(it) })
        }
    }

    /**
     * Like loadImage(context, url, listener), with the bitmap scaled down (keeping its shape) to
     * fit [width] x [height] when it is larger.
     */
    @JvmStatic
    fun loadBitmap(context: android.content.Context?, url: String?, width: Int, height: Int, listener: ImageLoadListener?) =
        loadImage(context, url, object : ImageLoadListener {
            override fun onLoadingStarted(view: View?) { listener?.onLoadingStarted(view) }
            override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                var fitted = bitmap
                if (bitmap != null && width > 0 && height > 0 && (bitmap.width > width || bitmap.height > height)) {
                    val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
                    fitted = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
                }
                listener?.onLoadingComplete(view, fitted)
            }
            override fun onLoadingFailed(view: View?, e: Exception?, target: List<@JvmSuppressWildcards Throwable>?) {
                listener?.onLoadingFailed(view, e, target)
            }
        })

    /**
     * Fetches [url] on the calling thread (cached like the others) and returns the bitmap, or null when
     * it can't be had; for callers off the main thread, such as a push being built.
     */
    @JvmStatic
    fun getBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        cache.get(url)?.let { return it }
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null) null
                else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.also { cache.put(url, it) }
            }
        } catch (e: Exception) {
            null
        }
    }
}
