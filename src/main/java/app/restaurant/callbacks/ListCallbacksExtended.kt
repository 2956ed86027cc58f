/*
 * A standalone list-screen contract that does not inherit ListBaseCallbacks. It repeats the
 * item-editing methods of ListCallbacks and adds appending, a title, refresh, load-more and
 * message hooks.
 */
package app.restaurant.callbacks

import app.restaurant.items.ListItemModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ListCallbacksExtended {
    /**
     * Accepts a null list, whereas appendItems requires a non-null one.
     */
    fun setItems(items: java.util.ArrayList<UniversalRvData>?)
    fun appendItems(items: java.util.ArrayList<UniversalRvData>)
    fun showDataItem(dataItemModel: ListItemModel?)

    fun updateSection(items: java.util.ArrayList<UniversalRvData>, sectionId: String)
    fun removeItem(itemPosition: Int)
    fun updateRange(itemPosition: Int, count: Int, refresh: Boolean)
    fun addItem(item: UniversalRvData)
    fun addItemAt(item: UniversalRvData, position: Int)
    fun insertItems(items: List<UniversalRvData>, position: Int)

    fun showTitle(title: String?)

    fun onRefresh()

    fun onLoadMore()

    fun showMessage(message: String)
}
