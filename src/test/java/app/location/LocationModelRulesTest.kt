/*
 * Pins down two rules on plain objects, with no server or screen. The first is how
 * UserAddressMapper turns a saved UserAddress into a ZomatoLocation. The second is how a
 * ZomatoLocation picks its coordinates and builds its request params.
 */
package app.location

import app.location.address.UserAddressMapper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.zdatakit.response.Place
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location rules the location search and saved-address jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LocationModelRulesTest {

    @Test
    fun savedAddressBecomesALocationNamedByAliasAndSubzone() {
        val address = UserAddress().apply {
            id = 7; entityId = 12; entityType = null; cityId = 3
            alias = "Home"; deliverySubzoneName = "North"; addressText = "12 Park Lane"
            latitude = 28.5; longitude = 77.2; distance = "1.2 km"
        }
        val location = UserAddressMapper.toZomatoLocation(address)
        // The name joins alias and subzone with " - ", so "Home" and "North" give "Home - North";
        // addressText becomes entityNameAlias and cityId becomes the city's id.
        assertEquals("Home - North", location.entityName)
        // A null entityType comes out as an empty string.
        assertEquals("", location.entityType)
        assertEquals("12 Park Lane", location.entityNameAlias)
        assertEquals(7, location.addressId)
        assertEquals(3, location.city?.id)
        assertEquals("1.2 km", location.distance)

        // Without a subzone the default name stays.
        address.deliverySubzoneName = null
        assertEquals("", UserAddressMapper.toZomatoLocation(address).entityName)
    }

    @Test
    fun coordinatesComeAsAPairFromTheFirstValidSourceAndParamsOmitUnsetIds() {
        val location = ZomatoLocation().apply {
            entityLatitude = 10.0; entityLongitude = 20.0
            userDefinedLatitude = 11.0; userDefinedLongitude = 0.0
            locationLatitude = 0.0; locationLongitude = 0.0
            place = Place().apply { placeId = "p1"; placeType = "GOOGLE_PLACE" }
            entityId = 5; isGoogleSearchEnabled = true
        }
        // The user-defined pair is incomplete, so the entity pair is used whole.
        assertEquals(10.0, location.getLatitude()!!, 0.0)
        assertEquals(20.0, location.getLongitude()!!, 0.0)

        // Params carry numbers and flags as strings, with true as "1". user_defined_latitude holds
        // 10.0, the latitude of the chosen entity pair, not the 11.0 set on the user-defined
        // field.
        val params = location.getLocationParams()
        assertEquals("p1", params["place_id"])
        assertEquals("GOOGLE_PLACE", params["place_type"])
        assertEquals("5", params["entity_id"])
        assertEquals("1", params["is_google_search_enabled"])
        assertEquals("10.0", params["user_defined_latitude"])
        // Ids never set are left out of the map rather than sent empty.
        assertFalse(params.containsKey("address_id"))
        assertFalse(params.containsKey("location_id"))

        // With no source set there is no pair to pick, and the result is null.
        assertNull(ZomatoLocation().getLatLng())
    }
}
