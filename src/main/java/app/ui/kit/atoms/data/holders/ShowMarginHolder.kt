package app.ui.kit.atoms.data.holders

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Card data with a title, subtitle and image that may drop its outer margin.
 */
interface ShowMarginHolder {
    var shouldShowMargin: Boolean?
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val imageData: ImageData?
        get() = null
}
