/*
 * Top-level story response that Gson fills: the "result" object with the story collections, plus a
 * status and message.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import java.io.Serializable

data class AldaNorAPIData(
    @SerializedName("result")
    @Expose
    val storyDetailsResponse: AldaNorResponseData,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?
) : Serializable {
    companion object {
        /**
         * Status string of a successful response.
         */
        const val STATUS_SUCCESS = "success"
    }
}
