package app.ui.kit.lib.snippets.common.spacing

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import f.b.a.b.a.a.r.bind.RvRenderer

/** Renders a separator row as blank space of the loose spacing height (plus its own top padding). */
class SpacingRenderer : RvRenderer<SeparatorItemData, SpacingRenderer.ViewHolder>(SeparatorItemData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            )
        })

    override fun bindView(item: SeparatorItemData, holder: ViewHolder?) {
        holder?.itemView?.setPadding(0, item.topPadding, 0, 0)
        holder?.itemView?.let { view ->
            view.layoutParams?.let { lp ->
                lp.height = view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose) + item.topPadding
                view.layoutParams = lp
            }
        }
    }
}
