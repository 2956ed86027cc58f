/*
 * Subclassing TypeToken keeps the List<RestaurantMultiRatingData> element type, so Gson can
 * deserialize the list.
 */
package review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.RestaurantMultiRatingData

class MultiRatingListTypeToken : TypeToken<List<RestaurantMultiRatingData>>()
