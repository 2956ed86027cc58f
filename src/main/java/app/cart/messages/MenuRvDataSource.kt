/*
 * Declares what a menu list source must supply: the renderers for each row type, row lists built
 * from a MenuCartViewState, the search bar data, the hooks used when comparing old and new rows,
 * and a MenuFilterChecker.
 */
package app.cart.messages

import androidx.recyclerview.widget.RecyclerView
import app.menu.filter2.MenuFilterChecker
import app.menucart.state.MenuCartViewState
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData

interface MenuRvDataSource {
    /**
     * Every renderer returned is wired to the one listener passed in.
     */
    fun getItemPresenters(actionListener: MenuActionListener): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>

    /**
     * Returns a string-to-int map together with the built rows.
     */
    fun buildMenuData(
        menuItemsMap: Map<String, ZMenuItem>,
        menuCategoryMap: Map<String, Pair<String, Set<String>>>,
        data: MenuCartViewState,
        fallbackKey: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>>

    fun getCategoryItems(data: MenuCartViewState): List<UniversalRvData>

    fun getSearchBarData(data: MenuCartViewState): SearchBarData?

    fun shouldUpdateItem(oldItem: UniversalRvData, payloads: Any): Boolean

    /**
     * newItem is typed Any, so implementations must check its type before comparing.
     */
    fun isItemSame(oldItem: UniversalRvData, newItem: Any): Boolean

    val menuFilterChecker: MenuFilterChecker

    fun getRvItems(data: MenuCartViewState): List<UniversalRvData>
}
