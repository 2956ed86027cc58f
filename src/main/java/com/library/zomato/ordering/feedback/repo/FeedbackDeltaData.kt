/*
 * Serializable Gson model carrying a previous rating, which stays null when the JSON omits it.
 */
package com.library.zomato.ordering.feedback.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackDeltaData(
  @SerializedName("previous_rating")
  @Expose
  var previousRating: Int? = null
) : Serializable
