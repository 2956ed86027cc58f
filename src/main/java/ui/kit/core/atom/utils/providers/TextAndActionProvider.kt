package ui.kit.core.atom.utils.providers

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData, viewPossibleHeight to the views and helpers that read it.
 */
interface TextAndActionProvider {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    var viewPossibleHeight: Int?
}
