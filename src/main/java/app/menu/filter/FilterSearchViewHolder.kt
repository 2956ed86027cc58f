/*
 * Holds the views of the menu's search and filter strip and sets up its horizontal filter list.
 * The adapter is built from the renderers passed to the constructor. init attaches
 * FilterItemDecoration, a horizontal LinearLayoutManager and that adapter to the list, and sends
 * taps on the search icon container to the listener. filterSearchData is assigned from outside,
 * and the decoration reads it on each layout to find the last filter.
 */
package app.menu.filter

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FilterSearchViewHolder(
    itemView: View,
    filterRendererList: List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listener: FilterSearchListener? = null

) : RecyclerView.ViewHolder(itemView) {
        var filterSearchData: DishFilterSearchData? = null
    val searchIcon = itemView.findViewById<ZIconFontTextView>(R.id.search_icon)
    val searchText = itemView.findViewById<ZTextView>(R.id.search_text)
    val searchIconContainer = itemView.findViewById<LinearLayout>(R.id.search_icon_container)
    val pureVegContainer = itemView.findViewById<LinearLayout>(R.id.pure_veg_container)
    val filterRV = itemView.findViewById<ZTouchInterceptRecyclerView>(R.id.sticky_recycler_view)
    val filters = itemView.findViewById<LinearLayout>(R.id.filters)
    val adapter = UniversalAdapter(filterRendererList)
    val menu = itemView.findViewById<ZTextView>(R.id.menu)
    /**
     * The item's root view must be a ConstraintLayout; any other type makes this cast throw when
     * the holder is created.
     */
    val root = itemView as ConstraintLayout
    val spanCount = 2

    init {
        filterRV.addItemDecoration(FilterItemDecoration(this))
        filterRV.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        filterRV.adapter = adapter
        // With a null listener the tap does nothing.
        searchIconContainer.setOnClickListener {
            listener?.onSearchBarClicked()
        }
    }

    /**
     * Declares no members of its own; onSearchBarClicked, called from the search icon tap, comes
     * from SearchBarViewHolder.SearchBarListener.
     */
    interface FilterSearchListener : SearchBarViewHolder.SearchBarListener
}
