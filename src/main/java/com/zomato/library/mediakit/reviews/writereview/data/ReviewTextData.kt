package com.zomato.library.mediakit.reviews.writereview.data

import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import java.io.Serializable

/**
 * A free-text question of the write-review page (the text field beside the tag questions): its
 * type and how many lines the answer may take.
 */
class ReviewTextData(val textQuestion: TagQuestionItemData) : Serializable {

    fun getType(): String? = textQuestion.questionType

    fun getMaxLines(): Int? = textQuestion.maxLines
}
