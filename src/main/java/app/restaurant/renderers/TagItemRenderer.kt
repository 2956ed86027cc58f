/*
 * Renders a TagData as a recycler row. createViewHolder inflates simple_tag_view into a
 * TagViewHolder. bindView runs the base bind, then hands the item to the holder's tagView, and
 * skips this when the holder or its tagView is null.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import app.restaurant.adapter.TagViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData

class TagItemRenderer : RvRenderer<TagData, TagViewHolder>(TagData::class.java) {
    override fun bindView(item: TagData, view: TagViewHolder?) {
        super.bindView(item, view)
        view?.tagView?.setTagData(item)
    }

    override fun createViewHolder(parent: ViewGroup): TagViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(
            R.layout.simple_tag_view,
            parent,
            false
        )
        return TagViewHolder(binding)
    }
}
