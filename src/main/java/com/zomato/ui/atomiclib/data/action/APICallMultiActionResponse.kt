/*
 * Extends the base API reply with success_action_list and failure_action_list, each a nullable
 * list of actions decoded from JSON.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class APICallMultiActionResponse : ApiCallActionResponse() {

    @SerializedName("success_action_list")
    @Expose
    val successActionList: List<ActionItemData>? = null

    @SerializedName("failure_action_list")
    @Expose
    val failureActionList: List<ActionItemData>? = null

}
