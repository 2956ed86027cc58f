/*
 * Gson token for RestaurantOpenGalleryData, returned for "open_res_gallery" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantOpenGalleryData

class OpenResGalleryType : TypeToken<RestaurantOpenGalleryData?>()
