package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ui.DrawerViewModel
import com.zomato.ui.lib.data.listing.TextTagItemData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the side menu's single tagged rows ([TextTagItemData]) that close the menu's
 * sections: the title, its tag, and a tap that runs the row's action.
 */
class DrawerFooterType(val viewModel: DrawerViewModel?) :
    RvRenderer<TextTagItemData, DrawerFooterType.ViewHolder>(TextTagItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val row = DrawerRowViews.row(parent)
        return ViewHolder(row, DrawerRowViews.text(row, 1f), DrawerRowViews.text(row, 0f))
    }

    override fun bindView(item: TextTagItemData, holder: ViewHolder?) {
        holder ?: return
        holder.title.text = item.title?.text
        val tagText = item.tagData?.tagText?.text
        holder.tag.text = tagText
        holder.tag.visibility = if (tagText.isNullOrEmpty()) View.GONE else View.VISIBLE
        DrawerRowViews.setAction(holder.itemView, item.clickAction)
    }

    class ViewHolder(row: LinearLayout, val title: TextView, val tag: TextView) : RecyclerView.ViewHolder(row)
}
