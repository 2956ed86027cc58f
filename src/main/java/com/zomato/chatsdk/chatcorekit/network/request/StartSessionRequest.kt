/*
 * Bundles an optional payload token, issue metadata and action for starting a session; Gson writes
 * metaData under the key metadata, and by default skips null fields.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartSessionRequest (
    @Expose @SerializedName("payloadToken")
    val payloadToken: String?,

    @Expose @SerializedName("metadata")
    val metaData: IssueMetaData?,

    @Expose @SerializedName("action")
    val action: SupportedActionTypes?
): Serializable
