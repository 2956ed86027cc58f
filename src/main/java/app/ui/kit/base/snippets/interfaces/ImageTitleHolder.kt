package app.ui.kit.base.snippets.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes imageData, titleData to the views and helpers that read it.
 */
interface ImageTitleHolder {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
}
