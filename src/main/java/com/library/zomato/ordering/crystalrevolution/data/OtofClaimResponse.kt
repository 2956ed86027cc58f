/*
 * Decodes a claim response whose JSON carries one action under response_action.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OtofClaimResponse(
    @Expose
    @SerializedName("response_action") val actionData: ActionItemData?
) : Serializable {

  /**
   * Matches JSON that nests the response object under a top-level response key.
   */
  data class Container(@Expose
                       @SerializedName("response") val response: OtofClaimResponse?) : Serializable
}
