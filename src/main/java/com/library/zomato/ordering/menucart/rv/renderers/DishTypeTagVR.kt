/*
 * Draws each tag of the dish-type rail as a ZTag built in code, sized to its content with a small
 * end margin, and fills it from the item's tag data on each bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.messages.MenuActionListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DishTypeTagData
import com.zomato.ui.atomiclib.atom.ZTag
import f.b.a.b.a.a.r.bind.RvRenderer

/** One dish-type tag ([DishTypeTagData]) as a tag with its label and colours. */
class DishTypeTagVR(private val communicator: MenuActionListener) :
    RvRenderer<DishTypeTagData, DishTypeTagVR.ViewHolder>(DishTypeTagData::class.java) {

    class ViewHolder(val tag: ZTag) : RecyclerView.ViewHolder(tag)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val tag = ZTag(parent.context)
        val gap = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        tag.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Only the end side gets the gap, so tags sit one gap apart and the last one leaves a
            // gap after it.
            marginEnd = gap
        }
        return ViewHolder(tag)
    }

    override fun bindView(item: DishTypeTagData, holder: ViewHolder?) {
        // A null holder skips the bind; the item's tag data is passed on as it is, null included.
        holder?.tag?.setTagData(item.tagData)
    }
}
