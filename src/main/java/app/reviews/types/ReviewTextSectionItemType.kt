/*
 * Gson TypeToken that keeps ReviewTextSectionItemData's full type for deserialization.
 */
package app.reviews.types

import review.network.data.ReviewTextSectionItemData
import com.google.gson.reflect.TypeToken

class ReviewTextSectionItemType : TypeToken<ReviewTextSectionItemData>()
