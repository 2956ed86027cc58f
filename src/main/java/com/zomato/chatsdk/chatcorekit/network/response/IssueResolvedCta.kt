/*
 * Holds the two nullable strings of an issue-resolved call to action: a content text and a
 * ctaText.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IssueResolvedCta(
    @SerializedName("content")
    @Expose
    val content: String?,

    @SerializedName("ctaText")
    @Expose
    val ctaText: String?
) : Serializable
