/*
 * Gson token for RestaurantPageRefreshData, the payload type of "restaurant" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantPageRefreshData

class RestaurantType : TypeToken<RestaurantPageRefreshData?>()
