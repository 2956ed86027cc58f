package app.ui.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData, subtitle2Data to the views and helpers that read it.
 */
interface TextDataProvider {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    val subtitle2Data: TextData?
        get() = null
}
