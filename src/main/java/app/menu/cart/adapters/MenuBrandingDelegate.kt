/*
 * Renders MenuBrandingData rows in a RecyclerView. createViewHolder inflates the footer layout
 * into a MenuBrandingViewHolder. bindView casts the generic row and holder to those concrete
 * types, runs the base binding, and then passes the data to the holder.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.cart.viewholders.MenuBrandingViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuBrandingDelegate : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(com.library.zomato.ordering.menucart.rv.data.MenuBrandingData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // This is an unchecked cast, so any other data type reaching this method throws
        // ClassCastException.
        val menuBrandingData = data as com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
        // The nullable cast lets a null holder through, and the safe call below then skips
        // bindData.
        val menuBrandingViewHolder: MenuBrandingViewHolder? = holder as MenuBrandingViewHolder?
        super.bindView(menuBrandingData, menuBrandingViewHolder)
        menuBrandingViewHolder?.bindData(menuBrandingData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            MenuBrandingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_footer, parent, false))

}
