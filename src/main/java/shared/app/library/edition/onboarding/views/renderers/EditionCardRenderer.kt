/*
 * Supplies the onboarding card's title, subtitle and button to the shared text-snippet renderer,
 * and turns a button tap into a card click for an optional listener.
 */
package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The card offered on the onboarding page: its title, subtitle and button (reported to the listener). */
class EditionCardRenderer(private val listener: shared.app.library.edition.onboarding.views.viewholders.card.CardClickListener? = null) :
    EditionTextSnippetRenderer<EditionCardDisplayModel>(EditionCardDisplayModel::class.java) {
    override fun title(item: EditionCardDisplayModel): TextData? = item.titleData

    override fun subtitle(item: EditionCardDisplayModel): TextData? = item.subtitleData

    override fun button(item: EditionCardDisplayModel): ButtonData? = item.buttonData

    /**
     * The position is dropped, so the listener gets only the card model; with no listener a tap
     * does nothing.
     */
    override fun onButtonClicked(item: EditionCardDisplayModel, position: Int) {
        listener?.onCardClicked(item)
    }
}
