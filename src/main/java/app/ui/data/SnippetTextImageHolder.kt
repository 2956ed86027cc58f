package app.ui.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData, imageData to the views and helpers that read it.
 */
interface SnippetTextImageHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val imageData: ImageData?
        get() = null
}
