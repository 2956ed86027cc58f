package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson routes every AldaNorNetworkData through AldaNorDeserialiser. storyPageData has no JSON
 * name, so only that deserialiser fills it.
 */
@JsonAdapter(AldaNorDeserialiser::class)
data class AldaNorNetworkData(
    @SerializedName(STORY_PAGE_TYPE)
    @Expose
    val type: String? = null,

    val storyPageData: Any? = null
) : Serializable {
    companion object {
        /**
         * The key holding the page type. Its value, e.g. story_page_type_1, is also the key of the
         * payload.
         */
        const val STORY_PAGE_TYPE = "story_page_type"
        const val STORY_PAGE_TYPE_1 = "story_page_type_1"
        const val STORY_PAGE_TYPE_2 = "story_page_type_2"
        const val STORY_PAGE_TYPE_3 = "story_page_type_3"
    }
}
