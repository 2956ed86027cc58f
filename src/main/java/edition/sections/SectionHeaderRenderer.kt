/*
 * Fills the shared text layout with a section banner's title, subtitle and button. A tap passes
 * only the button's click action on, the same as the credit limit card.
 */
package edition.sections

import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A banner heading a section: title, subtitle and its button (run on tap). */
class SectionHeaderRenderer(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionGenericBannerData>(EditionGenericBannerData::class.java) {
    override fun title(item: EditionGenericBannerData): TextData? = item.titleData

    override fun subtitle(item: EditionGenericBannerData): TextData? = item.subtitleData

    override fun button(item: EditionGenericBannerData): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionGenericBannerData, position: Int) {
        // With no buttonData the listener receives a null action; the tap position is not read.
        listener.onButtonClicked(item.buttonData?.clickAction)
    }
}
