package app.core.ui.common.list.items.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The basic row every list may hold besides its own items: a separator line between sections
 * (a thin grey line; "thick" ones are a spacing tall).
 */
class BasicItemRenderer :
    RvRenderer<SnippetConfigSeparatorType, RecyclerView.ViewHolder>(SnippetConfigSeparatorType::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val line = View(parent.context)
        line.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        line.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_grey_200))
        return object : RecyclerView.ViewHolder(line) {}
    }

    override fun bindView(item: SnippetConfigSeparatorType, holder: RecyclerView.ViewHolder?) {
        val height = if (item.type?.startsWith("thick") == true)
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) else 1
        holder?.itemView?.layoutParams?.height = height
    }
}
