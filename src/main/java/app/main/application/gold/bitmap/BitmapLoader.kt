package app.main.application.gold.bitmap

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/** Takes a picture of the screen [context] shows (the showcase dims it); no activity gives null. */
object BitmapLoader {
    fun loadBitmap(context: Context?, callback: BitmapCallback) {
        val root = (context as? Activity)?.window?.decorView
        if (root == null || root.width <= 0 || root.height <= 0) {
            callback.onBitmapLoaded(null)
            return
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        callback.onBitmapLoaded(bitmap)
    }
}
