package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ui.DrawerViewModel
import com.zomato.ui.lib.data.listing.TextListingData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the side menu's listing rows ([TextListingData]): the title, its tag at the end when
 * there is one, and a tap that runs the row's action.
 */
class DrawerItemType(val viewModel: DrawerViewModel?) :
    RvRenderer<TextListingData, DrawerItemType.ViewHolder>(TextListingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val row = DrawerRowViews.row(parent)
        return ViewHolder(row, DrawerRowViews.text(row, 1f), DrawerRowViews.text(row, 0f))
    }

    override fun bindView(item: TextListingData, holder: ViewHolder?) {
        holder ?: return
        holder.title.text = item.title?.text
        val tagText = item.tag?.tagText?.text
        holder.tag.text = tagText
        holder.tag.visibility = if (tagText.isNullOrEmpty()) View.GONE else View.VISIBLE
        DrawerRowViews.setAction(holder.itemView, item.actionItemData)
    }

    class ViewHolder(row: LinearLayout, val title: TextView, val tag: TextView) : RecyclerView.ViewHolder(row)
}
