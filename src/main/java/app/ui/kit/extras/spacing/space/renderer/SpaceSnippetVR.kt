package app.ui.kit.extras.spacing.space.renderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the crystal page's blank gaps (EmptySnippetData, "height" in dp): an empty full-width
 * row of that height; no height gives no gap.
 */
class SpaceSnippetVR : RvRenderer<EmptySnippetData, SpaceSnippetVR.ViewHolder>(EmptySnippetData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return ViewHolder(view)
    }

    override fun bindView(item: EmptySnippetData, holder: ViewHolder?) {
        val view = holder?.itemView ?: return
        view.layoutParams = view.layoutParams.apply { height = (item.height ?: 0).dpToPxInt() }
    }
}
