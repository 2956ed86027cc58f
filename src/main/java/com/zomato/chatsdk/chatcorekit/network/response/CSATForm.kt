package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * success and shouldShowCsat are nullable Booleans, so null is distinct from false.
 */
data class CSATForm(
    @a @c("success") val success: Boolean?,
    @a @c("shouldShowCsat") val shouldShowCsat: Boolean?,
    @a @c("feedback") val feedback: Feedback?
) : Serializable
