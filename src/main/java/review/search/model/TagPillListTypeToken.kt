/*
 * Keeps the generic List<TagPill> type, so Gson can deserialize the tag pills.
 */
package review.search.model

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.display.model.TagPill

class TagPillListTypeToken : TypeToken<List<TagPill>>()
