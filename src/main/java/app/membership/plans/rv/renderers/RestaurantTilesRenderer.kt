package app.membership.plans.rv.renderers

import com.application.zomato.red.data.DeeplinkRestaurantCompact

/** Shows the row of restaurant tiles; a tile tap goes to [Interaction]. */
class RestaurantTilesRenderer {
    interface Interaction {
        fun onRestaurantTileClicked(restaurantCompact: DeeplinkRestaurantCompact)
    }
}
