/*
 * Gson TypeToken that keeps TagQuestionItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData

class TagQuestionItemType : TypeToken<TagQuestionItemData>()
