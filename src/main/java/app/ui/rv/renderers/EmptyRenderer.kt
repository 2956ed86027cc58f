/*
 * Renders spacer rows as bare views whose height comes from each item at bind time; the holder
 * keeps no state of its own.
 */
package app.ui.rv.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A blank gap ([EmptySnippetData]) of the item's height in pixels. */
class EmptyRenderer : RvRenderer<EmptySnippetData, EmptyRenderer.ViewHolder>(EmptySnippetData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        /**
         * Full width and zero height, so a row not yet bound takes no vertical space.
         */
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return ViewHolder(view)
    }

    override fun bindView(item: EmptySnippetData, holder: ViewHolder?) {
        val view = holder?.itemView ?: return
        // Reassigning layoutParams, not just changing the height field, makes the view lay out
        // again at the item's height in pixels.
        view.layoutParams = view.layoutParams.apply { height = item.height }
    }
}
