/*
 * Parses "custom_timings" payloads as RestaurantHeaderTimingsData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData

class RestaurantHeaderTimingsType : TypeToken<RestaurantHeaderTimingsData?>()
