/*
 * Renders menu items that carry an image. A full bind goes through MenuItemImageViewHolder.bind,
 * while a partial rebind applies only the changes carried in the payload list. Payloads are
 * handled in list order, so a later payload of the same kind overrides an earlier one.
 */
package app.menu.cart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.MenuItemImageViewHolder
import app.menucart.offers.snackbar.MenuItemHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import f.b.a.b.a.a.r.bind.RvRenderer

class MenuItemWithImageAdapter(val listener: MenuItemImageViewHolder.MenuItemImageListener) :
    RvRenderer<MenuItemDataWithImage, RecyclerView.ViewHolder>(MenuItemDataWithImage::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image, parent, false)
        // Each holder gets its own fresh MenuItemHolder together with the shared listener, so
        // per-row item state is not shared between holders.
        return MenuItemImageViewHolder(view, MenuItemHolder(), listener)
    }

    override fun bindView(item: MenuItemDataWithImage, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? MenuItemImageViewHolder)?.bind(item)
    }

    /**
     * The separator is refreshed on every partial rebind, whatever the payloads contain.
     */
    override fun rebindView(item: MenuItemDataWithImage, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        (holder as? MenuItemImageViewHolder)?.setSeparatorVisible(item.showSeparator)

        for (payload in payloads) {
            // Payloads are matched by type; any object that is not a MenuItemPayload, a Boolean or
            // a MenuItemFavPayload is ignored.
            if (payload is MenuItemPayload) {
                payload.let { (holder as? MenuItemImageViewHolder)?.handleQuantityPayload(it) }
            } else if (payload is Boolean) {
                (holder as? MenuItemImageViewHolder)?.apply {
                    // A Boolean payload is the image-expanded flag. It is first stored on the
                    // holder's current item, if there is one, so later binds see the same state,
                    // and is then applied without animation; for example, true calls
                    // expandImage(animate = false).
                    menuItemHolder.item?.imageExpanded = payload
                    (payload).let { isExpanded ->
                        if (isExpanded)
                            expandImage(animate = false)
                        else
                            collapseImage(animate = false)
                    }
                }
            } else if (payload is MenuItemFavPayload) {
                payload.let { (holder as? MenuItemImageViewHolder)?.handleFavoritePayload(it) }
            }
        }
    }

}
