/*
 * Settings for a tag question: its text, question type, search placeholder and search endpoint,
 * plus limits on lines, selected tags, tag length and the number of characters typed before a
 * search starts. Every field defaults to null, so a limit stays unset when its key is absent.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import review.network.data.ReviewSectionData

/**
 * questionType reads either type or question_id. If both are present, Gson keeps the value
 * processed last.
 */
data class TagQuestionItemData(
        @Expose @SerializedName("question") val question: String? = null,
        @Expose @SerializedName("type", alternate = ["question_id"]) val questionType: String? = null,
        @Expose @SerializedName("placeholder_text") val searchPlaceholder: String? = null,
        @Expose @SerializedName("tag_search_api") val tagSearchApi: String? = null,
        @Expose @SerializedName("max_lines") val maxLines: Int? = null,
        @Expose @SerializedName("max_selected_tag_count") val maxSelectedTagCount: Int? = null,
        @Expose @SerializedName("max_tag_length") val maxTagLength: Int? = null,
        @Expose @SerializedName("min_character_for_search") val minCharacterForSearch: Int? = null) :
        ReviewSectionData, Serializable
