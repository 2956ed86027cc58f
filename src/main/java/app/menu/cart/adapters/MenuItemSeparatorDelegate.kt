package app.menu.cart.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.messages.MenuActionListener
import com.library.zomato.ordering.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.getColorFromData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The line between dishes of the menu list ([SeparatorItemData]): a hairline of the row's colour
 * (grey when none) on the row's background, inset by its side padding and padded above and below
 * as it says.
 */
class MenuItemSeparatorDelegate(private val communicator: MenuActionListener) :
    RvRenderer<SeparatorItemData, MenuItemSeparatorDelegate.ViewHolder>(SeparatorItemData::class.java) {

    class ViewHolder(val container: FrameLayout, val line: View) : RecyclerView.ViewHolder(container)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val line = View(parent.context)
        val height = parent.resources.getDimensionPixelSize(R.dimen.dimen_point_five).coerceAtLeast(1)
        container.addView(line, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        return ViewHolder(container, line)
    }

    override fun bindView(item: SeparatorItemData, holder: ViewHolder?) {
        holder ?: return
        val resources = holder.container.resources
        holder.container.setPadding(item.sidePadding, item.topPadding, item.sidePadding, item.bottomPadding)
        val color = if (item.colorResource != 0) item.colorResource else R.color.sushi_grey_200
        holder.line.setBackgroundColor(resources.getColor(color, null))
        holder.container.setBackgroundColor(holder.container.context.getColorFromData(item.bgColorData) ?: Color.TRANSPARENT)
    }
}
