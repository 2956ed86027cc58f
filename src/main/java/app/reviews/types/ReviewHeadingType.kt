/*
 * Gson TypeToken that keeps ReviewHeadingData's full type for deserialization.
 */
package app.reviews.types

import review.network.data.ReviewHeadingData
import com.google.gson.reflect.TypeToken

class ReviewHeadingType : TypeToken<ReviewHeadingData>()
