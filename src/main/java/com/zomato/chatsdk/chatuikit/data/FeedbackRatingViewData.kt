/*
 * Describes one selectable feedback rating option, pairing its rating value and name with separate
 * images for the unselected and selected states.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * selected is the only mutable field and starts false; questions may be null.
 */
data class FeedbackRatingViewData(
    val id: Int,
    val rating: Int,
    val ratingName: String,
    val unSelectedData: ImageData,
    val selectedData: ImageData,
    val questions: List<QuestionsAndTagsData>?,
    var selected: Boolean = false
) : Serializable
