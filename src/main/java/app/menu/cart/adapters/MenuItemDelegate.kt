/*
 * Renders MenuItemData rows without an image. createViewHolder pairs each inflated view with a
 * fresh MenuItemHolder and the menu item listener. bindView hands the whole item to the holder,
 * while rebindView only refreshes the separator and applies quantity or favorite payloads.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.MenuItemViewHolder
import app.menucart.offers.snackbar.MenuItemHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class MenuItemDelegate(private val listener: MenuItemViewHolder.MenuItemListener) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_no_image, parent, false)
        // Each view holder gets its own MenuItemHolder instance, so no instance is shared between
        // rows.
        return MenuItemViewHolder(view, MenuItemHolder(), listener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as MenuItemData
        val viewHolder = holder as MenuItemViewHolder?
        super.bindView(item, viewHolder)
        viewHolder?.bind(item)
    }

    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as MenuItemData
        val viewHolder = holder as MenuItemViewHolder?
        super.rebindView(item, viewHolder, payloads)
        // The separator is refreshed on every partial rebind, even when the payload list is empty.
        viewHolder?.setSeparatorVisible(item.showSeparator)

        // Payloads are handled by type in list order. For example, a MenuItemPayload followed by a
        // MenuItemFavPayload updates the quantity and then the favorite state. Payloads of other
        // types are ignored.
        payloads.forEach {
            when (it) {
                is MenuItemPayload -> viewHolder?.handleQuantityPayload(it)
                is MenuItemFavPayload -> viewHolder?.handleFavoritePayload(it)
            }
        }
    }
}
