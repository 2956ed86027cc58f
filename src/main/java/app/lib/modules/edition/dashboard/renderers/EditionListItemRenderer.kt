package app.lib.modules.edition.dashboard.renderers

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import edition.snippets.EditionTextSnippetRenderer

/**
 * A spend category in the dashboard's category rail, in its current (active or inactive) look.
 * When the rail's last category is bound and [loadMoreHandler] has more, the next page is asked
 * for.
 */
class EditionListItemRenderer(private val loadMoreHandler: UniversalAdapter.LoadMoreHandler?) :
    EditionTextSnippetRenderer<EditionCategoryStateModel>(EditionCategoryStateModel::class.java) {

    override fun title(item: EditionCategoryStateModel): TextData? =
        (if (item.isActive) item.activeState else item.inactiveState)?.titleData

    override fun bindView(item: EditionCategoryStateModel, holder: Holder?) {
        super.bindView(item, holder)
        holder ?: return
        val adapter = holder.bindingAdapter ?: return
        if (holder.bindingAdapterPosition == adapter.itemCount - 1 && loadMoreHandler?.hasMore() == true) {
            loadMoreHandler.onLoadMore(adapter)
        }
    }
}
