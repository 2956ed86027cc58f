/*
 * Rating model with a type string and untyped data; Gson hands its parsing to
 * RatingJsonDeserializer through the JsonAdapter annotation, so that deserializer decides the
 * runtime type of data.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feed.snippet.util.RatingJsonDeserializer
import java.io.Serializable

@JsonAdapter(RatingJsonDeserializer::class)
data class FeedResRatingData(
    @SerializedName(RATING_TYPE)
    @Expose
    val type: String?,
    @SerializedName(RATING_DATA)
    @Expose
    val data: Any?

) : Serializable {
    /**
     * Key names used by the SerializedName annotations and open to other code, such as the
     * deserializer.
     */
    companion object {
        const val RATING_TYPE = "type"
        const val RATING_DATA = "rating_data"
    }
}
