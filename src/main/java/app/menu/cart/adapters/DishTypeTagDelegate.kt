/*
 * Builds a horizontal RecyclerView in code for each DishTypeTagRailData row and fills it with the
 * row's items. The inner adapter is made once per view holder from the renderers given to the
 * constructor. A recycled row therefore keeps its adapter, and binding only swaps the items.
 */
package app.menu.cart.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.messages.MenuActionListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DishTypeTagRailData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** The menu search's row of dish-type tags ([DishTypeTagRailData]), scrolled sideways, each tag drawn by [renderers]. */
class DishTypeTagDelegate(
    private val communicator: MenuActionListener,
    private val renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
) : RvRenderer<DishTypeTagRailData, DishTypeTagDelegate.ViewHolder>(DishTypeTagRailData::class.java) {

    class ViewHolder(val list: RecyclerView, val adapter: UniversalAdapter) : RecyclerView.ViewHolder(list)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val list = RecyclerView(parent.context)
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val side = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        list.setPadding(side, 0, side, 0)
        /**
         * With clipping off, tags scroll through the side padding to the list's edges, while at
         * rest the first and last tags line up with the page margin.
         */
        list.clipToPadding = false
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = UniversalAdapter(renderers)
        list.adapter = adapter
        return ViewHolder(list, adapter)
    }

    override fun bindView(item: DishTypeTagRailData, holder: ViewHolder?) {
        // Replaces the inner adapter's items on every bind; a null holder is skipped.
        holder?.adapter?.setItems(item.items)
    }
}
