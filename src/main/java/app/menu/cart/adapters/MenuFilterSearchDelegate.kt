/*
 * Renders MenuFilterSearchData rows through a VegFilterHolder. A full bind casts the item and
 * calls the holder's bind. A partial rebind does not bind the row's current item; it binds each
 * MenuFilterSearchData found in the payload list instead.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.VegFilterHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class MenuFilterSearchDelegate(val listener: VegFilterHolder.FilterChangeListener?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuFilterSearchData::class.java) {
    override fun bindView(data: UniversalRvData, vh: RecyclerView.ViewHolder?) {
        val item = data as MenuFilterSearchData
        val holder = vh as VegFilterHolder?
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_filter_search, parent, false)
        return VegFilterHolder(view, listener)
    }

    override fun rebindView(data: UniversalRvData, vh: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as MenuFilterSearchData
        val holder = vh as VegFilterHolder?
        super.rebindView(item, holder, payloads)
        // Payloads of any other type are skipped. When several payloads match, the holder is bound
        // once for each, in list order, so the last one is bound last.
        payloads.forEach {
            ((it as? MenuFilterSearchData)?.let { data -> holder?.bind(data) })
        }
    }
}
