package com.library.zomato.ordering.menucart.views

import app.menucart.callbacks.CartView
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

/**
 * Asks the cart's host to open the address search with the given starter config.
 */
class LocationHeaderCallback(private val cartView: CartView) : (LocationSearchActivityStarterConfig) -> Unit {

    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        cartView.getCartHelper()?.openLocationSearch(locationData)
    }
}
