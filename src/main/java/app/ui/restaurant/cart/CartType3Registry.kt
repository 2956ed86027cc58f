/*
 * Shared global state: a list of cart card views, a click count and a scrolling flag.
 */
package app.ui.restaurant.cart

import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3

object CartType3Registry {

    val carts: ArrayList<ZV2RestaurantCartType3> = ArrayList()

    var clickCount: Int = 0
    var isScrollingEnabled: Boolean = false
}
