package app.base.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes subtitleData, tagData to the views and helpers that read it.
 */
interface SubtitleTagProvider {
    val subtitleData: TextData?
        get() = null
    val tagData: TagData?
        get() = null
}
