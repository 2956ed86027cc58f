package shared.utils

import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** Helpers of the menu trackers: safe strings and the tracking summary of a dish. */
object StringUtils {

    /** The text itself, or "" when it is null. */
    @JvmStatic
    fun safeString(value: String?): String = value ?: ""

    /** Tracking summary of a menu row: its slug, count in the cart, price and type. */
    @JvmStatic
    fun getMenuItemDataTrackData(item: MenuItemData): MenuItemTrackData =
        MenuItemTrackData(item.fbSlug, item.count, item.price, item.type)

    /** Tracking summary of a cart line: its slug, quantity, unit cost and type. */
    @JvmStatic
    fun getOrderItemTrackData(item: OrderItem): MenuItemTrackData =
        MenuItemTrackData(safeString(item.fbSlug), item.quantity, item.unit_cost, item.type)

    /** Tracking summary of a menu item: its slug, quantity, minimum price and type. */
    @JvmStatic
    fun getZMenuItemTrackData(item: ZMenuItem): MenuItemTrackData =
        MenuItemTrackData(safeString(item.fbSlug), item.quantity, item.minPrice, item.type)
}
