/*
 * Holds one rating option parsed from a feedback reply. The JSON keys ratingId, unselectedImageUrl
 * and selectedImageUrl map onto differently named Kotlin properties, and questions holds a nested
 * list of QuestionsAndTags.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected is the only mutable property and has no SerializedName, so no JSON key names it.
 */
data class FeedbackRating(
    @SerializedName("ratingId")
    @Expose
    val id: Int?,

    @SerializedName("rating")
    @Expose
    val rating: Int?,

    @SerializedName("ratingName")
    @Expose
    val ratingName: String?,

    @SerializedName("unselectedImageUrl")
    @Expose
    val unSelectedData: String?,

    @SerializedName("selectedImageUrl")
    @Expose
    val selectedData: String?,

    @SerializedName("questions")
    @Expose
    val questions: List<QuestionsAndTags>?,

    var selected: Boolean
) : Serializable
