/*
 * Gson token for UpdateAddressGeoLocationData, returned for "update_address_geolocation".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UpdateAddressGeoLocationData

class UpdateAddressGeoLocationType : TypeToken<UpdateAddressGeoLocationData?>()
