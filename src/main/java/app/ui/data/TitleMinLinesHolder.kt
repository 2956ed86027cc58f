package app.ui.data

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData to the views and helpers that read it.
 */
interface TitleMinLinesHolder {
    val titleData: TextData?
        get() = null
}
