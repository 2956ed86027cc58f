package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to feedback on a translation: its status and the message to show. */
class ReviewTranslationFeedbackResponse(
    @SerializedName("status") @Expose var status: String? = null,
    @SerializedName("message") @Expose var message: String? = null
) : Serializable
