/*
 * Renders a button snippet with the shared text layout, showing no texts.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.snippets.EditionTextSnippetRenderer

/** An edition button snippet. */
class ButtonSnippetAdapter :
    EditionTextSnippetRenderer<EditionButtonData>(EditionButtonData::class.java) {
    /**
     * The item is itself the button data, so the button is always shown; taps reach the default
     * empty handler.
     */
    override fun button(item: EditionButtonData): ButtonData? = item
}
