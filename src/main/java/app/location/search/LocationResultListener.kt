/*
 * Receives the user's pick from a location search, either a plain location or an address result.
 */
package app.location.search

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel

interface LocationResultListener {
    fun onLocationSelected(location: ZomatoLocation?)
    fun onAddressSelected(model: AddressResultModel?)
}
