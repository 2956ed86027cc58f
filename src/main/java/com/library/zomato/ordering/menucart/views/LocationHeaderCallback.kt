package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * Hands a location picked from search to the cart helper.
 */
class LocationHeaderCallback(private val cartView: CartView) : (LocationSearchActivityStarterConfig) -> Unit {

    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        cartView.getCartHelper().onLocationSelected(locationData)
    }
}
