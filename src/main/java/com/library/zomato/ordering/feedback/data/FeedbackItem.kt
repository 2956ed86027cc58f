/*
 * Describes one generic feedback list entry: its type string and a payload that
 * FeedbackItemDeserializer has already parsed into the class chosen by that type. The JsonAdapter
 * annotation sends every Gson parse of this class through that deserializer.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(FeedbackItemDeserializer::class)
data class FeedbackItem(val type: String?, val data: Any?) : Serializable {
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val MEDIA_ITEM = "MEDIA"
        const val REVIEW_ITEM = "REVIEW_TEXT"
        const val REVIEW_ITEM_V2 = "REVIEW_TEXT_V2"
        const val TAP_TO_RATE  ="TAP_TO_RATE"
        const val PO_SECTION = "PO_SECTION"
        const val PO_SUB_SECTION = "PO_SUB_SECTION"
        const val PO_ITEM = "PO_ITEM"
        /**
         * The deserializer does not match SEPERATOR_SECTION. Only SEPARATOR_SECTION, whose value
         * is "SEPARATOR", produces a SnippetConfigSeparator payload.
         */
        const val SEPERATOR_SECTION = "SEPERATOR_SECTION"
        const val SEPARATOR_SECTION = "SEPARATOR"

        const val EMPTY_REVIEWS_SECTION = "EMPTY_REVIEWS_SECTION"

        const val RIGHT_ALIGN = "right_align"
        const val BOTTOM_ALIGN = "bottom_align"
    }
}
