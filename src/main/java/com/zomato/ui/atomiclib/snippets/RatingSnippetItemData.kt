/*
 * Holds one rating entry's raw type string and its parsed payload; Gson builds it through
 * RatingItemJsonDeserializer.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData(
    var ratingType: String? = null,
    var ratingData: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
    }
}
