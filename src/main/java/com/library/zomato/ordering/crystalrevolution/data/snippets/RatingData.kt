package com.library.zomato.ordering.crystalrevolution.data.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RatingTitleMap
import java.io.Serializable

/**
 * The rating a user gave (or is giving) on the tracking page, with the title to show for each
 * rating value. value is replaced in place when the user taps a star.
 */
data class RatingData(
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("title_map") val titleMap: RatingTitleMap? = null,
    /** The reason tags offered for each rating value ("1".."5"). */
    @Expose @SerializedName("tag_map") val tagMap: Map<String, List<RatingTagData>>? = null
) : Serializable
