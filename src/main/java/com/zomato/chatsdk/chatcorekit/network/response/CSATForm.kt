package com.zomato.chatsdk.chatcorekit.network.response

import f.k.d.z.a
import f.k.d.z.c
import java.io.Serializable

/**
 * success and shouldShowCsat are nullable Booleans, so null is distinct from false.
 */
data class CSATForm(
    @a @c("success") val success: Boolean?,
    @a @c("shouldShowCsat") val shouldShowCsat: Boolean?,
    @a @c("feedback") val feedback: Feedback?
) : Serializable
