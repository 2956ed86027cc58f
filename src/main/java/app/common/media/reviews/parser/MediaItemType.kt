package app.common.media.reviews.parser

import com.google.gson.reflect.TypeToken
import review.network.data.MediaItemData

/**
 * Gives Gson a reusable Type for MediaItemData, captured by subclassing TypeToken.
 */
class MediaItemType : TypeToken<MediaItemData>()
