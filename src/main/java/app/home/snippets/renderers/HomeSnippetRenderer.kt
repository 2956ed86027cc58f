/*
 * Each spacer item becomes a bare View that is created full width and zero high. Every bind then
 * sets its height again, because holders are reused and the next item may need a different height.
 */
package app.home.snippets.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import f.b.a.b.a.a.r.bind.RvRenderer

/** The empty spacer snippet of a page: a blank row of the snippet's height in dp (none without one). */
class HomeSnippetRenderer : RvRenderer<EmptySnippetData, HomeSnippetRenderer.ViewHolder>(EmptySnippetData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })

    override fun bindView(item: EmptySnippetData, holder: ViewHolder?) {
        holder ?: return
        val density = holder.itemView.resources.displayMetrics.density
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            // Converts dp to pixels and truncates the result. A height of 10 at density 2.75 gives
            // 27.5, which becomes 27 px. A null height collapses the row to 0 px.
            height = ((item.height ?: 0) * density).toInt()
        }
    }
}
