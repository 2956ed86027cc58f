package app.ui.helpers.utils

import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType

/**
 * Rounds [view] as this image's type asks: a circle gets [circleRadius], a rounded image
 * [cornerRadius], a rectangle square corners, and an image without a type [imageRadius] (all in
 * pixels). [inset] is the gap the caller keeps around the image; it is not applied here. Only a
 * ZRoundedImageView can be rounded; other views are left as they are.
 */
fun ImageData?.setRoundedImageData(view: ImageView?, imageRadius: Float, cornerRadius: Float, circleRadius: Float, inset: Int) {
    val image = view as? ZRoundedImageView ?: return
    val radius = when (this?.type) {
        ImageType.CIRCLE -> circleRadius
        ImageType.ROUNDED, ImageType.SHEET -> cornerRadius
        ImageType.RECTANGLE -> 0f
        null -> imageRadius
    }
    image.setCornerRadius(radius)
}
