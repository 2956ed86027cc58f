/*
 * Shows the button of an image-text type 3 snippet. A tap hands the whole item to the listener
 * rather than a single action.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.snippets.EditionTextSnippetRenderer

/** An image-text type 3 snippet: its button (runs its action). */
class ActionSnippetAdapter(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionImageTextSnippetType3Data>(EditionImageTextSnippetType3Data::class.java) {
    /**
     * A null buttonData hides the button, so there is nothing to tap.
     */
    override fun button(item: EditionImageTextSnippetType3Data): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionImageTextSnippetType3Data, position: Int) {
        listener.onImageTextType3Clicked(item)
    }
}
