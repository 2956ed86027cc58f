/*
 * Maps a feed item's title, subtitle and button into the shared text layout. A button tap reports
 * the whole item through onFeedSnippetClicked.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionFeedSnippetType1Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A feed item: title, subtitle and its button. */
class SnippetListAdapter(private val listener: app.edition.interaction.EditionCompositeListener, val spanCount: Int = 1) :
    EditionTextSnippetRenderer<EditionFeedSnippetType1Data>(EditionFeedSnippetType1Data::class.java) {
    /**
     * Each text is hidden by bindView when it is null or empty.
     */
    override fun title(item: EditionFeedSnippetType1Data): TextData? = item.titleData

    override fun subtitle(item: EditionFeedSnippetType1Data): TextData? = item.subtitleData

    override fun button(item: EditionFeedSnippetType1Data): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionFeedSnippetType1Data, position: Int) {
        // The position from bindView is not passed on.
        listener.onFeedSnippetClicked(item)
    }
}
