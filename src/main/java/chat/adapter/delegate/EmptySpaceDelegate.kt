/*
 * Renders a blank spacer row in a list. createViewHolder inflates the empty-space layout. bindView
 * sets the row's height to the item's height on every bind, so a recycled spacer view takes the
 * height of whichever item it now shows.
 */
package chat.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData
import f.b.a.b.a.a.r.bind.ContactViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer

class EmptySpaceDelegate : RvRenderer<EmptySnippetData, ContactViewHolder>(EmptySnippetData::class.java) {

    override fun bindView(item: EmptySnippetData, holder: ContactViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.let { itemView ->
            val height = item.height
            val layoutParams = itemView.layoutParams
            // If the view has no layout params, the height is skipped and the view keeps its
            // inflated height.
            if (layoutParams != null) {
                layoutParams.height = height
            } }
    }

    override fun createViewHolder(parent: ViewGroup): ContactViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false)
        return ContactViewHolder(layout)
    }
}
