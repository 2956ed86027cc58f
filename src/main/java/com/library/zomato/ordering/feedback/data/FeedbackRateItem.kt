/*
 * Describes one selectable rating option: its type, a payload parsed by
 * FeedbackRateItemDeserializer, a post key and a selected flag that starts false.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

@JsonAdapter(FeedbackRateItemDeserializer::class)
data class FeedbackRateItem(val type: String?,
                            val data: Any?,
                            val postKey: String?,
                            var selected: Boolean = false): BaseTrackingData(),Serializable {
    /**
     * Each TYPE_* value names both the option type and the JSON key that holds its payload, so
     * type "emoji" reads the emoji object.
     */
    companion object {
        const val POST_KEY = "post_key"
        const val TRACKING_DATA = "tracking_data"
        const val TYPE = "type"
        const val TYPE_EMOJI = "emoji"
        const val TYPE_IMAGE: String = "image"
        const val TYPE_TAG: String = "tag"
        const val TYPE_TAG_V2: String = "tag_v2"
    }
}
