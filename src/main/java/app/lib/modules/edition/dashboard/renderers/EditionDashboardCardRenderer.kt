/*
 * Supplies the dashboard card's texts to the shared text snippet renderer, read from the card's
 * image model.
 */
package app.lib.modules.edition.dashboard.renderers

import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The card and credit limit box of the dashboard: limit title and subtitle. */
class EditionDashboardCardRenderer(private val listener: Any? = null) :
    EditionTextSnippetRenderer<EditionDashboardCardSnippetModel>(EditionDashboardCardSnippetModel::class.java) {
    /**
     * Title and subtitle both come from cardImageModel, so a card without one shows neither.
     */
    override fun title(item: EditionDashboardCardSnippetModel): TextData? = item.cardImageModel?.titleData

    override fun subtitle(item: EditionDashboardCardSnippetModel): TextData? = item.cardImageModel?.subtitleData
}
