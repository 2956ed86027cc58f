// Stand-in for the BlurView library's blocking controller (its alias package blur.view.engine;
// the library is not served on Maven Central). It keeps the settings and draws the overlay colour
// only: no backdrop is captured or blurred.
package blur.view.engine

import android.graphics.Canvas
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurController
import eightbitlab.com.blurview.BlurView

class BlurViewController(
    @JvmField val blurView: BlurView,
    @JvmField val rootView: ViewGroup,
    @JvmField val overlayColor: Int
) : BlurController {

    @JvmField
    var blurAlgorithm: BlurAlgorithm? = null

    @JvmField
    var blurRadius: Float = 16f

    @JvmField
    var blurEnabled: Boolean = true

    override fun draw(canvas: Canvas): Boolean {
        if (blurEnabled) canvas.drawColor(overlayColor)
        return true
    }

    override fun destroy() {
        blurAlgorithm?.destroy()
        blurAlgorithm = null
    }
}
