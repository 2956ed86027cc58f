/*
 * Gson TypeToken that keeps RatingPageItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData

class RatingPageItemType : TypeToken<RatingPageItemData>()
