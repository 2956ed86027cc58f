package com.zomato.zdatakit.restaurantModals

/**
 * A restaurant cut down to what a next screen needs to open it (id, name, booking support), small
 * enough to pass along in an intent.
 */
class StrippedRestaurantCompact(restaurant: RestaurantCompact?) : RestaurantCompact() {
    init {
        if (restaurant != null) {
            id = restaurant.id
            name = restaurant.name
            isMedioSupport = restaurant.isMedioSupport
            isMezzoSupport = restaurant.isMezzoSupport
        }
    }
}
