/*
 * Describes an API call decoded from JSON: target url, postback params, body, custom data, the
 * actions to run on success or failure, a failure retry count and a request encoding type. The id
 * serves IdentifiableRvData. The class is open, but copy rebuilds through this constructor, so
 * copying a subclass instance returns a plain ApiCallActionData.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData

open class ApiCallActionData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postParams: String? = null,
    @SerializedName("post_body")
    @Expose
    var postBody: String? = null,
    @SerializedName("custom_data")
    @Expose
    var customData: String? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("failure_action")
    @Expose
    val failureAction: ActionItemData? = null,
    @SerializedName("failure_retry_count")
    @Expose
    val failureRetryCount: Int? = null,
    @SerializedName("request_encoding_type")
    @Expose
    val requestEncodingType : String? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : ActionData, IdentifiableRvData {

    // Retry count and encoding type fall back to their defaults; the id is kept
    fun copy(
        url: String? = this.url,
        postParams: String? = this.postParams,
        postBody: String? = this.postBody,
        customData: String? = this.customData,
        successAction: ActionItemData? = this.successAction,
        failureAction: ActionItemData? = this.failureAction
    ): ApiCallActionData = ApiCallActionData(url, postParams, postBody, customData, successAction, failureAction, id = id)

    companion object {
        const val POST_JSON = "application/json" // To send post data in json format
        // The standard MIME type for a URL-encoded form body, the counterpart of POST_JSON.
        const val POST_FORM = "application/x-www-form-urlencoded"
    }
}
