package app.ui.lib.common.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData, imageData to the views and helpers that read it.
 */
interface TitleImageHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val imageData: ImageData?
        get() = null
}
