/*
 * Renders MenuItemDataWithCarousel rows using view binding for the images layout. createViewHolder
 * builds a MenuItemWithCarouselVH with a fresh MenuItemHolder and the image listener. bindView
 * hands the full item to it. rebindView refreshes the separator and then applies quantity,
 * favorite or image expansion payloads without a full bind.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.MenuItemImageViewHolder
import app.menucart.offers.snackbar.MenuItemHolder
import com.library.zomato.ordering.databinding.ItemImagesBinding
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemWithCarouselVH
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

class MenuItemWithCarouselDelegate(private val listener: MenuItemImageViewHolder.MenuItemImageListener) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuItemDataWithCarousel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding inflates the layout without attaching it to the parent, because RecyclerView
        // adds item views itself.
        return MenuItemWithCarouselVH(ItemImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false), MenuItemHolder(), listener)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as MenuItemDataWithCarousel
        val viewHolder = holder as MenuItemWithCarouselVH?
        super.bindView(item, viewHolder)
        viewHolder?.bind(item)
    }

    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val item = data as MenuItemDataWithCarousel
        val viewHolder = holder as MenuItemWithCarouselVH?
        super.rebindView(item, viewHolder, payloads)
        viewHolder?.setSeparatorVisible(item.showSeparator)

        // Unlike MenuItemDelegate, this also handles a Boolean payload; payloads of any other type
        // are ignored.
        payloads.forEach {
            when (it) {
                is MenuItemPayload -> viewHolder?.handleQuantityPayload(it)
                is MenuItemFavPayload -> viewHolder?.handleFavoritePayload(it)
                is Boolean -> {
                    // The payload carries the new expanded state of the item's image
                    viewHolder?.apply {
                        // The state is written to the holder's item so it matches the view. For
                        // example, payload true sets imageExpanded to true and calls
                        // expandImage(false). If the item is null, only the view changes.
                        menuItemHolder.item?.imageExpanded = it
                        if (it) {
                            expandImage(false)
                        } else {
                            collapseImage(false)
                        }
                    }
                }
            }
        }
    }
}
