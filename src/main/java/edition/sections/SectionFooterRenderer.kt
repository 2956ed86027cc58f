/*
 * Shows only a button for a card under a section, taken from the card's nested snippet data. A tap
 * reports the whole card item to the listener.
 */
package edition.sections

import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.snippets.EditionTextSnippetRenderer

/** A card under a section: its button (the card tap). */
class SectionFooterRenderer(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZEditionCardSnippetType1Data>(ZEditionCardSnippetType1Data::class.java) {
    /**
     * A null cardSnippetData yields no button, and bindView then hides it.
     */
    override fun button(item: ZEditionCardSnippetType1Data): ButtonData? = item.cardSnippetData?.buttonData

    override fun onButtonClicked(item: ZEditionCardSnippetType1Data, position: Int) {
        listener.onEditionCardClicked(item)
    }
}
