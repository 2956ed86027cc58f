/*
 * Serializable rating-form question with a typed kind and a list of tag options; its placeholder
 * and character limit are optional.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class QuestionsAndTagsData (
    val questionID: Int,
    val question: TextData,
    val options: List<RatingTagsData>,
    val mandatory: Boolean,
    val questionType: CSATQuestionType,
    val placeHolder: String?,
    val charLimit: Int?
): Serializable
