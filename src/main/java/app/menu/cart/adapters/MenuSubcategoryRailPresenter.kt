/*
 * Renders a MenuSubcategoryRailItemData in a MenuSubcategoryRailItemView built in code, handing
 * the optional interaction to each view. A full bind calls setData with the whole item. A partial
 * bind looks for a Payload among the update payloads and applies only that.
 */
package app.menu.cart.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Shows one subcategory of the menu's rail as a MenuSubcategoryRailItemView; a selection change
 * (a MenuSubcategoryRailItemData.Payload) only restyles the row.
 */
class MenuSubcategoryRailPresenter(
    private val interaction: MenuSubcategoryRailItemView.Interaction?
) : RvRenderer<MenuSubcategoryRailItemData, MenuSubcategoryRailPresenter.ViewHolder>(MenuSubcategoryRailItemData::class.java) {

    class ViewHolder(val railItemView: MenuSubcategoryRailItemView) : RecyclerView.ViewHolder(railItemView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(MenuSubcategoryRailItemView(parent.context, interaction = interaction).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuSubcategoryRailItemData, holder: ViewHolder?) {
        holder?.railItemView?.setData(item)
    }

    override fun rebindView(item: MenuSubcategoryRailItemData, holder: ViewHolder?, payloads: MutableList<Any>) {
        // Takes the last Payload in the list, so when several updates are merged the newest one
        // wins. With none present, for example an empty list, it falls back to a full bindView.
        val payload = payloads.lastOrNull { it is MenuSubcategoryRailItemData.Payload } as? MenuSubcategoryRailItemData.Payload
        if (payload == null) bindView(item, holder) else holder?.railItemView?.applyPayload(payload)
    }
}
