/*
 * Gson request body that pairs one FeedbackParamData under "data" with an untyped "items" list,
 * and can be passed wherever a FeedbackPostItem is expected.
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feedback.data.FeedbackPostItem

data class FeedbackParamBody(
  @SerializedName("data")
  @Expose
  var data: FeedbackParamData? = null,

  @SerializedName("items")
  @Expose
  var items: List<Any>? = null
) : FeedbackPostItem()
