package app.ui.image

import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPxInt

/**
 * Sizes the image view before its image loads: the data's width and height (dp) when both are
 * given and non-zero, else the dimension resources [defaultWidthRes] and [defaultHeightRes].
 * A null view does nothing.
 */
fun ImageView?.setImageDimensions(data: ImageData?, defaultWidthRes: Int, defaultHeightRes: Int) {
    val view = this ?: return
    val params = view.layoutParams ?: return
    val width = data?.width
    val height = data?.height
    if (width == null || width == 0 || height == null || height == 0) {
        params.width = view.resources.getDimensionPixelSize(defaultWidthRes)
        params.height = view.resources.getDimensionPixelSize(defaultHeightRes)
    } else {
        params.width = width.dpToPxInt()
        params.height = height.dpToPxInt()
    }
    view.layoutParams = params
}
