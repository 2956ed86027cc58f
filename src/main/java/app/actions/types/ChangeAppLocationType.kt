/*
 * Gson token for ChangeAppLocationData, returned for "change_app_location" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.ChangeAppLocationData

class ChangeAppLocationType : TypeToken<ChangeAppLocationData?>()
