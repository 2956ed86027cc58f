// Stand-in for the BlurView library (eightbitlab.com.blurview, not served on Maven Central):
// a frame that draws its children over its overlay colour; the blur itself is left to the
// controller set on it (the stand-in controllers draw no blur).
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Draws the blurred backdrop; a no-op one until a controller is set. */
    @JvmField
    var blurController: BlurController = NoOpController()

    /** Colour drawn over the blurred backdrop. */
    @JvmField
    var overlayColor: Int = Color.TRANSPARENT

    override fun draw(canvas: Canvas) {
        if (blurController.draw(canvas)) {
            canvas.drawColor(overlayColor)
        }
        super.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blurController.destroy()
    }
}

/** What draws the backdrop of a [BlurView]. */
interface BlurController {
    /** Draws the backdrop; false when nothing should be drawn under the view's content. */
    fun draw(canvas: Canvas): Boolean

    /** Frees what the controller holds; the view stops being blurred. */
    fun destroy()
}

/** The controller of a view whose blur is not set up: draws nothing. */
class NoOpController : BlurController {
    override fun draw(canvas: Canvas): Boolean = true
    override fun destroy() = Unit
}

/** Blurs a bitmap in place. */
interface BlurAlgorithm {
    fun blur(bitmap: android.graphics.Bitmap, blurRadius: Float): android.graphics.Bitmap
    fun destroy()
}
