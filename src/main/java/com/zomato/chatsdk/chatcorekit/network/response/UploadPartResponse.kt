/*
 * Wraps the list of per-part upload requests, one UploadPartFileResponse each, under the
 * "requests" key; the list may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UploadPartResponse(
        @Expose
        @SerializedName("requests")
        val requests: List<UploadPartFileResponse>?) : Serializable
