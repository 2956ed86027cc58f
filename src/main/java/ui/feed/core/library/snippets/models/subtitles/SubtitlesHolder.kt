package ui.feed.core.library.snippets.models.subtitles

import com.zomato.ui.atomiclib.data.text.TextData

/** A feed row with a title over a line of subtitles. */
interface SubtitlesHolder {
    val titleData: TextData?
}
