package app.menu.ordering.list.callback

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData

/** A dish row was tapped (with its image, for a shared transition). */
interface MenuItemClickCallback : MenuViewCallback {
    fun onMenuItemClicked(data: MenuPageMenuItemRvData, imageProperties: ImageProperties?)
}
