/*
 * Pairs an ssid string with a ZomatoLocation, which may be null.
 */
package app.cart.storage

import com.library.zomato.ordering.location.model.ZomatoLocation

data class SSIDLocationEntity (
    val ssid: String,
    val zomatoLocation: ZomatoLocation?
)
