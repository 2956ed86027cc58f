/*
 * Gson token for LocationSettingsActionData, returned for "open_app_location_settings".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.LocationSettingsActionData

class OpenAppLocationSettingsType : TypeToken<LocationSettingsActionData?>()
