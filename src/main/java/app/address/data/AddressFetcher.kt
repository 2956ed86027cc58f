/*
 * Contract for loading either the bare User or a UserResponse scoped by restaurant and service.
 */
package app.address.data

import com.library.zomato.ordering.data.User
import app.http.Callback

interface AddressFetcher {
    fun fetchUserAddresses(callback: Callback<in User>)
    fun fetchAddressesWithSubzones(resId: Int?, serviceType: String?, callback: Callback<in UserResponse>)
}
