package uikit.common.base.core.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** Snippet data with an image, a title, two subtitles and a click action. Members a snippet does not have stay null. */
interface TitleSubtitleImageData {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val secondarySubtitleData: TextData?
        get() = null
    val actionItemData: ActionItemData?
        get() = null
}
