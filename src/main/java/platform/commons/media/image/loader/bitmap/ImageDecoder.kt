package platform.commons.media.image.loader.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Reads photos from the device for sending. */
object ImageDecoder {
    /**
     * The photo at [uri], scaled down (by powers of two) until its longer side is at most [maxSize];
     * [options] (or the defaults) decode it, [mutable] asks for a bitmap that may be drawn on. Null
     * when it can't be read.
     */
    @JvmStatic
    fun decodeScaled(uri: Uri, context: Context, maxSize: Int, options: BitmapFactory.Options?, mutable: Boolean): Bitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
        val decode = (options ?: BitmapFactory.Options()).apply {
            inSampleSize = sample
            inMutable = mutable
        }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decode) }
    } catch (e: Exception) {
        null
    } catch (e: OutOfMemoryError) {
        null
    }
}
