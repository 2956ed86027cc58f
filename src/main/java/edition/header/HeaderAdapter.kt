/*
 * Supplies the credit limit item's title, subtitle and button to EditionTextSnippetRenderer, whose
 * bindView hides a text that is null or empty and hides the button when there is no button data. A
 * button tap passes on only the button's click action.
 */
package edition.header

import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The credit limit card: limit title, subtitle and its button. */
class HeaderAdapter(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionCreditLimitData>(EditionCreditLimitData::class.java) {
    override fun title(item: EditionCreditLimitData): TextData? = item.titleData

    override fun subtitle(item: EditionCreditLimitData): TextData? = item.subtitleData

    override fun button(item: EditionCreditLimitData): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionCreditLimitData, position: Int) {
        // A null buttonData sends null to the listener; the position argument is not read.
        listener.onButtonClicked(item.buttonData?.clickAction)
    }
}
