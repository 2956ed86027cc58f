package com.zomato.chatsdk.chatuikit.data

/**
 * Kind of a CSAT question: ordinal 0 a free-text field, ordinal 1 a set of rating tags.
 */
enum class QuestionType {
    FEEDBACK_TEXTFIELD,
    RATING_TAGS
}
