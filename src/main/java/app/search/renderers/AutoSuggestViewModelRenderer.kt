package app.search.renderers

import android.view.ViewGroup
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestCardViewHolder
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Recommended searches: the section title over its items' titles (comma separated); a tap runs the
 * first item's action through the view model.
 */
class AutoSuggestViewModelRenderer(private val viewModel: AutoSuggestViewModel?) :
    RvRenderer<RecommendedSearchViewRenderer.Data, AutoSuggestCardViewHolder>(RecommendedSearchViewRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: RecommendedSearchViewRenderer.Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        val items = item.data.data.orEmpty()
        holder.bind(item.data.titleData?.text, items.mapNotNull { it.recentSearchData?.title?.text }.joinToString(", "))
        val action = items.firstOrNull()?.clickAction
        holder.root.setOnClickListener(if (action == null) null else android.view.View.OnClickListener { viewModel?.onActionItemClicked(action) })
    }
}
