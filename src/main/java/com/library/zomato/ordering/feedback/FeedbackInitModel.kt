/*
 * Serializable launch arguments for the feedback screen, carried in intent and fragment bundles,
 * so every field must stay serializable.
 */
package com.library.zomato.ordering.feedback

import com.library.zomato.ordering.feedback.repo.FeedbackDeltaData
import java.io.Serializable

data class FeedbackInitModel(var rating: Int? = null,
                             var title: String? = null,
                             val params: MutableMap<String, String>,
                             val deltaData : FeedbackDeltaData = FeedbackDeltaData()) : Serializable
