// Stand-in for the BlurView library's RenderScript blur (its alias package blur.view.engine; the
// library is not served on Maven Central): returns the bitmap as it is.
package blur.view.engine

import android.content.Context
import android.graphics.Bitmap
import eightbitlab.com.blurview.BlurAlgorithm

class RenderBlurAlgorithm(context: Context) : BlurAlgorithm {
    override fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap = bitmap
    override fun destroy() = Unit
}
