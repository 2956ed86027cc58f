package app.search.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestCardViewHolder
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Recommended (and recent) searches: the section title over one line per search; a tap on a line
 * runs that search's action through the view model.
 */
class AutoSuggestViewModelRenderer(private val viewModel: AutoSuggestViewModel?) :
    RvRenderer<RecommendedSearchViewRenderer.Data, AutoSuggestCardViewHolder>(RecommendedSearchViewRenderer.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): AutoSuggestCardViewHolder = AutoSuggestCardViewHolder.create(parent)

    override fun bindView(item: RecommendedSearchViewRenderer.Data, holder: AutoSuggestCardViewHolder?) {
        holder ?: return
        holder.bind(item.data.titleData?.text, null)
        // A recycled row drops the lines of the searches it showed before.
        while (holder.root.childCount > 2) holder.root.removeViewAt(2)
        item.data.data.orEmpty().forEach { search ->
            val text = search.recentSearchData?.title?.text ?: return@forEach
            val action = search.clickAction
            holder.root.addView(TextView(holder.root.context).apply {
                this.text = text
                setOnClickListener(if (action == null) null else View.OnClickListener { viewModel?.onActionItemClicked(action) })
            })
        }
    }
}
