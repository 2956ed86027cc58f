/*
 * Wraps a compact restaurant as a search-list item with view type 532.
 */
package app.restaurant.items

import app.base.items.SearchItem
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RestaurantItem(val restaurant: RestaurantCompact, position: Int) :
    SearchItem {
    override fun getType(): Int = 532

    companion object {}
}
