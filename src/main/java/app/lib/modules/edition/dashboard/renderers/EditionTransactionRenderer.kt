package app.lib.modules.edition.dashboard.renderers

import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A transaction of the dashboard list; a tap selects it. */
class EditionTransactionRenderer(private val listener: edition.dashboard.snippets.transaction.TransactionSelectionListener) :
    EditionTextSnippetRenderer<EditionTransactionModel>(EditionTransactionModel::class.java) {
    override fun title(item: EditionTransactionModel): TextData? = item.titleData

    override fun subtitle(item: EditionTransactionModel): TextData? = item.subTitleData

    override fun onItemClicked(item: EditionTransactionModel, position: Int) {
        listener.onTransactionSelected(item)
    }
}
