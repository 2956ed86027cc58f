/*
 * Keeps the generic List<BaseReviewSectionItemData> type, so Gson can deserialize the section
 * list.
 */
package review.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.BaseReviewSectionItemData

class SectionListTypeToken : TypeToken<List<BaseReviewSectionItemData>>() {
}
