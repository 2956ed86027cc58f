package app.restaurant.photos.customization

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Told how a customised photo load into an image view ended. */
interface ImageLoadCallback {
    fun onResourceReady(drawable: Drawable, imageView: ImageView)

    fun onLoadFailed(exc: Exception?)
}
