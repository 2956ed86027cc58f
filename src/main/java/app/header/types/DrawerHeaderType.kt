package app.header.types

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.drawer.ui.DrawerViewModel
import app.ui.imagetext.snippets.DrawerRowViews
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders the action bar at the top of the side menu ([ActionItemsBarData]): one equal-width
 * cell per action item, showing its title; a tap runs that item's action.
 */
class DrawerHeaderType(val viewModel: DrawerViewModel?) :
    RvRenderer<ActionItemsBarData, DrawerHeaderType.ViewHolder>(ActionItemsBarData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(DrawerRowViews.row(parent))

    override fun bindView(item: ActionItemsBarData, holder: ViewHolder?) {
        holder ?: return
        holder.row.removeAllViews()
        item.actionItemsData?.forEach { barItem ->
            val cell = DrawerRowViews.text(holder.row, 1f)
            cell.text = barItem.title?.text
            DrawerRowViews.setAction(cell, barItem.clickAction)
        }
    }

    class ViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
}
