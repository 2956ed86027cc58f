/*
 * Extends MapConfig by passing the address, location and both flags straight to its constructor
 * and adding mapMovedByUser; every argument defaults to null or false, so SaveAddressMapConfig()
 * yields an all-default config.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.MapConfig

class SaveAddressMapConfig(
    address: UserAddress? = null,
    location: ZomatoLocation? = null,
    setLatLgFromAddress: Boolean = false,
    skipOpenOperatingZoneSaveAddress: Boolean = false,
    val mapMovedByUser: Boolean = false,

): MapConfig(address, location , setLatLgFromAddress, skipOpenOperatingZoneSaveAddress)
