package uikit.shared.base.common.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes subtitleData to the views and helpers that read it.
 */
interface SubtitleDataProvider {
    val subtitleData: TextData?
        get() = null
}
