package lib.ui.kit.atoms.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData to the views and helpers that read it.
 */
interface CardDataHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
