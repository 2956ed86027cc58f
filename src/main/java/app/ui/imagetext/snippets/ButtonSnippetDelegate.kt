/*
 * Supplies only the button hooks of the edition text renderer for a multi-button snippet. It shows
 * a single button and reports its tap to the listener.
 */
package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import edition.snippets.EditionTextSnippetRenderer

/** A button row ([ZMultiButtonSnippetType1Data]): its first button; a tap goes to the listener. */
class ButtonSnippetDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZMultiButtonSnippetType1Data>(ZMultiButtonSnippetType1Data::class.java) {
    /**
     * Null when buttons is null or empty. Any buttons after the first are never shown.
     */
    override fun button(item: ZMultiButtonSnippetType1Data): ButtonData? = item.buttons?.firstOrNull()

    override fun onButtonClicked(item: ZMultiButtonSnippetType1Data, position: Int) {
        // Index 0 matches the first button shown above. The row's position is not passed on.
        listener.onMultiButtonSnippetClicked(item, 0)
    }
}
