package app.ui.atomic.snippets.card.helpers

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData, subtitleData to the views and helpers that read it.
 */
interface CardStyleHolder {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
