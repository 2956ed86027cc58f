package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks for the OTP again; [resendCount] is how many times it was already sent. */
data class EditionResendRequestModel(
    @Expose @SerializedName("request_id") var requestID: Int? = null,
    @Expose @SerializedName("otp_ref_number") var otpReferenceNumber: String? = null,
    @Expose @SerializedName("resend_count") var resendCount: Int? = null
) : Serializable
