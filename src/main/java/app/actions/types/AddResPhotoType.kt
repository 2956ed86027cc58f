/*
 * Captures RestaurantAddPhotoData for Gson; resolveType returns it for "add_res_photo".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantAddPhotoData

class AddResPhotoType : TypeToken<RestaurantAddPhotoData?>()
