package edition.dashboard

import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The card and limit box of the dashboard: the limit title and subtitle. */
class DashboardFooterDelegate :
    EditionTextSnippetRenderer<EditionDashboardCardSnippetModel>(EditionDashboardCardSnippetModel::class.java) {
    override fun title(item: EditionDashboardCardSnippetModel): TextData? = item.cardImageModel?.titleData

    override fun subtitle(item: EditionDashboardCardSnippetModel): TextData? = item.cardImageModel?.subtitleData
}
