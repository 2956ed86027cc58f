/*
 * Gson token for MapActionData, returned for "open_map" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.MapActionData

class MapType : TypeToken<MapActionData?>()
