package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to an OTP resend: status, message and the count the next resend must send. */
data class EditionResendResponseModel(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("resend_count") val resendCount: String? = null
) : Serializable
