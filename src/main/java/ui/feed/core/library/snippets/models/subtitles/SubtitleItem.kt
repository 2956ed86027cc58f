package ui.feed.core.library.snippets.models.subtitles

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One short fact in a person's subtitle line (e.g. "120 reviews"); shown as its text. */
class SubtitleItem(
    @SerializedName("text") @Expose val text: String? = null
) : Serializable {
    override fun toString(): String = text ?: ""
}
