/*
 * Gson TypeToken that keeps ReviewTagItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

class ReviewTagItemType : TypeToken<ReviewTagItemData>()
