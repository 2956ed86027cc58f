package app.cart.messages

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

import app.menucart.state.MenuCartViewState
import f.b.a.b.a.a.r.bind.RvRenderer

interface MenuRvDataProvider {
    /**
     * Creates renderers that forward interactions to the given listener.
     */
    fun createInteractionSnippets(listener: CartActionListener): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Builds RV data for a single menu item.
     */
    fun buildMenuItemRvData(
        viewState: MenuCartViewState,
        menuItem: ZMenuItem,
        sectionIndex: Int,
        items: List<ZMenuItem>
    ): List<@JvmSuppressWildcards UniversalRvData>

    /**
     * Simple RV data building for a header + items combination.
     */
    fun buildRvDataWithHeader(
        viewState: MenuCartViewState,
        items: List<ZMenuItem>,
        headerTitle: TextAndColorObject?
    ): List<@JvmSuppressWildcards UniversalRvData>
}
