/*
 * Body sent to verify an entered OTP; Gson writes otp and requestID under the keys "otp" and
 * "request_id".
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFormVerificationPostRequest(
    @SerializedName("otp") @Expose val otp: String,
    @SerializedName("request_id") @Expose val requestID: Int
) : Serializable
