/*
 * Opens a restaurant page for each incoming pair of a String and an optional Restaurant. It copies
 * the restaurant's id, name and location fields into a RestaurantLocation and a RestaurantCompact.
 * It then starts the Intent that RestaurantNavigatorHolder.navigator builds from the activity,
 * that id and the pair's String.
 */
package com.library.zomato.ordering.menucart.views

import app.commons.core.navigation.pages.RestaurantNavigatorHolder
import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda32(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (Pair<String, Restaurant?>) -> Unit {
    override fun invoke(it: Pair<String, Restaurant?>) {
        val first = it.first
        // The Restaurant is read as a RestaurantCompact, so when it is null every field copied
        // below is null.
        val second: RestaurantCompact? = it.second
        val id = second?.id
        val location = second?.location
        val restaurantLocation = RestaurantLocation(
            location?.address,
            second?.name,
            location?.latitude,
            location?.longitude,
            location?.address,
            location?.city,
            location?.mapImageUrlWithoutSize,
            location?.locality
        )
        // A null restaurant or a null id falls back to id 0, and that value is what the intent
        // receives.
        val compact = RestaurantCompact(id ?: 0, second?.name, restaurantLocation)
        val activity = menuFragment.activity
        // When the fragment has no activity, no intent is built or started.
        if (activity != null) {
            menuFragment.startActivity(
                RestaurantNavigatorHolder.navigator.getRestaurantIntent(activity, compact.id, first, null)
            )
        }
    }
}
