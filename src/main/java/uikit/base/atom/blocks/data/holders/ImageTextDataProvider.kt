package uikit.base.atom.blocks.data.holders

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes imageData, titleData, subtitleData to the views and helpers that read it.
 */
interface ImageTextDataProvider {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
