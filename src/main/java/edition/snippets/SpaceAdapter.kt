/*
 * Renders EditionSpaceData as an empty gap whose height comes from the item. The height is set on
 * every bind because holders are reused across items of different heights.
 */
package edition.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.viewholders.SpaceViewHolder

class SpaceAdapter : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionSpaceData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_space,
            parent,
            false
        )
        return SpaceViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        item as EditionSpaceData
        viewHolder as SpaceViewHolder?
        super.bindView(item, viewHolder)
        if (viewHolder != null) {
            viewHolder.root.context?.let {
                val layoutParams = viewHolder.root.layoutParams
                // heightPadding is used as a dimension resource id, so it must name a dimension or
                // getDimensionPixelSize throws Resources.NotFoundException.
                layoutParams.height =
                    it.resources.getDimensionPixelSize(item.heightPadding)
                // Assigning the params back makes the view lay itself out again with the new
                // height.
                viewHolder.root.layoutParams = layoutParams
            }
        }
    }
}
