package app.ui.helpers

import android.widget.ImageView
import app.ui.helpers.utils.setRoundedImageData
import com.zomato.ui.atomiclib.data.image.ImageData

/** Image rounding used by the image-text snippets. */
object ImageViewHelper {
    /**
     * Rounds [view] by the image's type: [imageRadius] without a type, [cornerRadius] for a
     * rounded image, [circleRadius] for a circle (see setRoundedImageData).
     */
    @JvmStatic
    fun setImageCornerRadii(data: ImageData?, view: ImageView?, imageRadius: Float, cornerRadius: Float, circleRadius: Float, inset: Int) =
        data.setRoundedImageData(view, imageRadius, cornerRadius, circleRadius, inset)
}
