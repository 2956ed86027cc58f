package app.main.application.gold.bitmap

import android.graphics.Bitmap

/** Gets the loaded bitmap, or null when there is none. */
interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap?)
}
