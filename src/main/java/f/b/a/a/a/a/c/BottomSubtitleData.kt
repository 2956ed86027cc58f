package f.b.a.a.a.a.c

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes bottomSubtitle to the views and helpers that read it.
 */
interface BottomSubtitleData {
    val bottomSubtitle: TextData?
        get() = null
}
