/*
 * Renders each EditionTransactionModel as a text snippet, with title and subtitle taken from the
 * model, and sends a tap on a row to the composite listener.
 */
package edition.dashboard

import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A card transaction: merchant (title), date (subtitle); a tap opens it. */
class DashboardItemDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionTransactionModel>(EditionTransactionModel::class.java) {
    override fun title(item: EditionTransactionModel): TextData? = item.titleData

    override fun subtitle(item: EditionTransactionModel): TextData? = item.subTitleData

    /**
     * The position is not used; only the tapped model reaches onTransactionClicked.
     */
    override fun onItemClicked(item: EditionTransactionModel, position: Int) {
        listener.onTransactionClicked(item)
    }
}
