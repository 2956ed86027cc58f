/*
 * Holds a person snippet's data and builds its subtitle line from that data, and exposes the
 * person's id.
 */
package app.feed.person

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData

class PersonSnippetWrapper {

    @JvmField
    var snippetData: FeedPersonSnippetData? = null

    fun buildSubtitle(): String {
        val sb = StringBuilder()

        // prioritise use subtitle data if present
        val subtitleData = snippetData?.subtitleData
        // A non-blank subtitleData text is returned as is, and horizontalSubtitles are then
        // ignored.
        subtitleData?.text.takeIf { !it.isNullOrBlank() }?.let {
            return it
        }

        // if not,
        // build it from
        // horizontalSubtitles
        snippetData?.horizontalSubtitles?.let {
            for ((index, item) in it.withIndex()) {
                if (index > 0) sb.append(", ")
                sb.append(item.toString())
            }
        }

        // Items whose toString() values are "a" and "b" give "a, b", and with no data the result
        // is an empty string.
        return sb.toString()
    }

    fun getPersonId() = snippetData?.getId()
}
