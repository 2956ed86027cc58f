package app.ui.util

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/**
 * Image load listener that switches [imageView] from its placeholder scale type to [scaleType]
 * once the image has loaded (FIT_XY when no scale type is given). A failed load keeps the
 * placeholder's scale type.
 */
class ScaleTypeCallback(
    private val scaleType: ImageView.ScaleType?,
    private val imageView: ImageView
) : ZImageLoader.ImageLoadListener {

    override fun onLoadingStarted(view: View?) {
    }

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        imageView.scaleType = scaleType ?: ImageView.ScaleType.FIT_XY
    }

    override fun onLoadingFailed(view: View?, e: Exception?, target: List<@JvmSuppressWildcards Throwable>?) {
    }
}
