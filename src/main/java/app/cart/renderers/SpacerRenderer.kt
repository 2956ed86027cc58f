package app.cart.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A blank gap of the menu and cart lists ([EmptySnippetData] whose height their builders give in
 * pixels, from a dimension); no height gives no gap.
 */
class SpacerRenderer : RvRenderer<EmptySnippetData, SpacerRenderer.ViewHolder>(EmptySnippetData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })

    override fun bindView(item: EmptySnippetData, holder: ViewHolder?) {
        val view = holder?.itemView ?: return
        view.layoutParams = view.layoutParams.apply { height = item.height ?: 0 }
    }
}
