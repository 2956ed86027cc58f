/*
 * Gson payload pairing an untyped value with untyped postback parameters, both null by default.
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackParamData(
  @SerializedName("value")
  @Expose
  var value: Any? = null,

  @SerializedName("postback_params")
  @Expose
  var postbackParams: Any? = null
)
