/*
 * Maps the offered card's title, subtitle and button into the shared text snippet layout. A button
 * tap hands the whole item to the listener through onCardDisplayed, not the button's click action.
 */
package edition.onboarding

import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The offered card: title, subtitle and its button. */
class OnboardingBinding(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionCardDisplayModel>(EditionCardDisplayModel::class.java) {
    override fun title(item: EditionCardDisplayModel): TextData? = item.titleData

    override fun subtitle(item: EditionCardDisplayModel): TextData? = item.subtitleData

    override fun button(item: EditionCardDisplayModel): ButtonData? = item.buttonData

    override fun onButtonClicked(item: EditionCardDisplayModel, position: Int) {
        listener.onCardDisplayed(item)
    }
}
