/*
 * Renders an edition button snippet through the shared text-snippet renderer, using the item
 * itself as its button data and passing taps, with the row position, to an optional listener.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.snippets.EditionTextSnippetRenderer

/** An edition button snippet (reported to the listener with its position). */
class EditionButtonRenderer(private val listener: shared.app.library.edition.misc.views.button.EditionButtonListener? = null) :
    EditionTextSnippetRenderer<EditionButtonData>(EditionButtonData::class.java) {
    override fun button(item: EditionButtonData): ButtonData? = item

    override fun onButtonClicked(item: EditionButtonData, position: Int) {
        listener?.onEditionButtonClicked(item, position)
    }
}
