/*
 * Gson TypeToken that keeps RatingItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.RatingItemData

class RatingItemType : TypeToken<RatingItemData>()
