/*
 * Holds a map's starting address and location, plus add-address and fetch-address flags; it is
 * Serializable so it can travel inside the search config.
 */
package com.library.zomato.ordering.location.search

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

open class MapConfig(
    var userAddress: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = null,
    val addAddress: Boolean = false,
    val fetchAddress: Boolean = false
) : Serializable
