package app.common.media.reviews.parser

import com.google.gson.reflect.TypeToken
import review.network.data.ReviewHeadingData

/**
 * Gives Gson a reusable Type for ReviewHeadingData (a "MEDIA" section's heading and description), captured by subclassing TypeToken.
 */
class MediaItemType : TypeToken<ReviewHeadingData>()
