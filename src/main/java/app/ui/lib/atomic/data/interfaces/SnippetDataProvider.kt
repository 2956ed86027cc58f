package app.ui.lib.atomic.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes imageData, image2Data, titleData, subtitleData, actionItemData to the views and helpers that read it.
 */
interface SnippetDataProvider {
    val imageData: ImageData?
        get() = null
    val image2Data: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val actionItemData: ActionItemData?
        get() = null
}
