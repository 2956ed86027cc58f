/*
 * Converts a saved UserAddress into a ZomatoLocation by copying fields one by one in a companion
 * function. Nullable texts become non-null strings through ListUtils.toSafeString, and the
 * location gets a new City that holds only the city id.
 */
package app.location.address

import android.text.TextUtils
import app.auth.social.ListUtils
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation

class UserAddressMapper {

    companion object {

        fun toZomatoLocation(userAddress: UserAddress): ZomatoLocation {
            val location = ZomatoLocation()

            location.entityId = userAddress.entityId
            location.entityType = userAddress.entityType ?: ""
            // The combined name is set only when both alias and subzone are non-empty, for example
            // alias Home and subzone Sector 5 give "Home - Sector 5"; otherwise entityName keeps
            // the default from ZomatoLocation().
            if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.deliverySubzoneName)) {
                location.entityName = "${userAddress.alias} - ${userAddress.deliverySubzoneName}"
            }
            location.displayTitle = ListUtils.toSafeString(userAddress.displayTitle)
            location.displaySubtitle = ListUtils.toSafeString(userAddress.displaySubtitle)

            location.entityNameAlias = ListUtils.toSafeString(userAddress.addressText)
            location.addressId = userAddress.id
            location.isOrderLocation = userAddress.isOrderLocation

            location.entityLatitude = userAddress.latitude
            location.entityLongitude = userAddress.longitude
            location.place = userAddress.place

            /*----------------- extra params ---------------*/
            location.city = City()
            // The City was created just above, so this safe call always finds a city to take the
            // id.
            location.city?.id = userAddress.cityId
            location.icon = userAddress.icon

            location.distance = userAddress.distance

            return location
        }
    }
}
