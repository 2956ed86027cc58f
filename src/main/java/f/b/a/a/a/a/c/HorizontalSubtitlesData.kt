package f.b.a.a.a.a.c

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes horizontalSubtitles to the views and helpers that read it.
 */
interface HorizontalSubtitlesData {
    val horizontalSubtitles: List<TextData>?
        get() = null
}
