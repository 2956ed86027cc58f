package shared.viewhelpers

import android.view.View
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setIconFontData

/**
 * Shows [imageData] in a square of [size] pixels (the view is resized first); no data hides the
 * view.
 */
fun ZRoundedImageView.loadImageWithSize(imageData: ImageData?, size: Int) {
    if (imageData == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    layoutParams?.let {
        it.width = size
        it.height = size
        layoutParams = it
    }
    loadZImageData(ZImageData.create(imageData))
}

/**
 * The corner radius an image of [type] gets: a circle takes [circleRadius] (half its size), a
 * rectangle none, anything else keeps the view's current radius.
 */
fun ZRoundedImageView.computeCornerRadius(type: ImageType?, circleRadius: Float): Float = when (type) {
    ImageType.CIRCLE -> circleRadius
    ImageType.RECTANGLE -> 0f
    else -> cornerRadius
}

/**
 * The icon drawn over an image (a play button, ...) and the gradient under it show only when the
 * image has an overlay icon.
 */
fun ZIconFontTextView.setOverlayIcon(imageData: ImageData?, gradientView: View?) {
    val icon = imageData?.overlayIcon
    setIconFontData(icon)
    val visibility = if (icon == null) View.GONE else View.VISIBLE
    this.visibility = visibility
    gradientView?.visibility = visibility
}
