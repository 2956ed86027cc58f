package app.ui.kit.atomic.data.snippet

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** Snippet data with an image, a title and two subtitles. */
interface ImageTextSnippetData {
    val imageData: ImageData?
    val titleData: TextData?
    val subtitleData: TextData?
    val subtitle2Data: TextData?
}
