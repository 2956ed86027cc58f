/*
 * Draws a ComposableRvData item as a single ComposableRvLayout that is given the renderers passed
 * to this class. createViewHolder builds that layout full width and as tall as its content, and
 * bindView hands the item to it through setData.
 */
package shared.app.ui.atomic.utils.common.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.ComposableRvLayout
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A [ComposableRvData] box: its items drawn one under another by [renderers]. */
class ComposedRvRenderer(
    private val renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : RvRenderer<ComposableRvData, ComposedRvRenderer.Holder>(ComposableRvData::class.java) {

    class Holder(val layout: ComposableRvLayout) : RecyclerView.ViewHolder(layout)

    override fun createViewHolder(parent: ViewGroup): Holder {
        /**
         * Each new holder gets its own mutable copy of the renderer list, so a layout that changes
         * its list leaves this class's list as it was.
         */
        val layout = ComposableRvLayout(parent.context, viewRenderers = renderers.toMutableList())
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(layout)
    }

    override fun bindView(item: ComposableRvData, holder: Holder?) {
        holder?.layout?.setData(item)
    }
}
