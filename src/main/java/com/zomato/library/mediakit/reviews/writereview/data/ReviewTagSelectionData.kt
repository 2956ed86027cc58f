package com.zomato.library.mediakit.reviews.writereview.data

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import java.io.Serializable

/**
 * One tag question of the write-review page: the question with its limits, the tags suggested for
 * it and the tags the user picked so far.
 */
class ReviewTagSelectionData(
    val tagQuestion: TagQuestionItemData,
    val hintTags: ArrayList<ReviewTagItemData>
) : Serializable {

    private var selectedTags: ArrayList<ReviewTagItemData>? = null

    val title: String?
        get() = tagQuestion.question

    val type: String?
        get() = tagQuestion.questionType

    /** Placeholder of the tag input while nothing is selected. */
    val hintText: String?
        get() = tagQuestion.searchPlaceholder

    fun getTagSearchApi(): String? = tagQuestion.tagSearchApi

    fun getMaxLines(): Int? = tagQuestion.maxLines

    fun getMaxSelectedTagCount(): Int? = tagQuestion.maxSelectedTagCount

    fun getMinCharacterForSearch(): Int? = tagQuestion.minCharacterForSearch

    fun getMaxTagLength(): Int? = tagQuestion.maxTagLength

    fun getSelectedTags(): ArrayList<ReviewTagItemData>? = selectedTags
}
