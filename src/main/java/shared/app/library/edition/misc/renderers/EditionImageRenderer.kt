/*
 * Gives the shared text-snippet renderer only the button of an image-text type 3 snippet; this
 * class overrides no title or subtitle.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.snippets.EditionTextSnippetRenderer

/** An image-text type 3 snippet: its button. */
class EditionImageRenderer :
    EditionTextSnippetRenderer<EditionImageTextSnippetType3Data>(EditionImageTextSnippetType3Data::class.java) {
    override fun button(item: EditionImageTextSnippetType3Data): ButtonData? = item.buttonData
}
