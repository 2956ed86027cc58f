package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/**
 * What the membership rating page asks for and posts: the feedback's id and the form key it goes
 * under, the details and post paths, the keys of the rating, reasons and message, the rating to
 * start with, whether the star bar shows and whether the rating is posted. The page gets it in its
 * extras under "feedback_config".
 */
class GoldFeedbackConfig(
    val feedbackId: Int,
    val feedbackFieldKey: String,
    val getPageDetailsPath: String,
    val postFeedbackPath: String,
    val ratingFieldKey: String,
    val reasonFieldKey: String,
    val messageFieldKey: String,
    val preFilledRating: Int = 0,
    val showRatingView: Boolean = true,
    var showReasonsInitially: Boolean = false,
    val shouldPostRating: Boolean = true
) : Serializable
