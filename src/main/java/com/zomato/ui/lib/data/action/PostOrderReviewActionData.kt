/*
 * Review action payload: postbackParams is read from the "postback_params" JSON key, while the
 * mutable rating starts null and can be set later.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PostOrderReviewActionData(
        @Expose @SerializedName("postback_params") val postbackParams: String?,
        var rating: Int? = null):ActionData
