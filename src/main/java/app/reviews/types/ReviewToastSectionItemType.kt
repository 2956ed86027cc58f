/*
 * Gson TypeToken that keeps ReviewToastSectionItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData

class ReviewToastSectionItemType : TypeToken<ReviewToastSectionItemData>()
