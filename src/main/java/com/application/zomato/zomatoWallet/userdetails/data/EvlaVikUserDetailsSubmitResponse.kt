/*
 * Result of submitting user details: postback parameters kept as a raw string plus an OTP request
 * model, with tracking fields from BaseTrackingData.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.application.zomato.zomatoWallet.commons.utils.OtpRequestModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Both fields are nullable, so either may be null when its key is missing from the JSON.
 */
data class EvlaVikUserDetailsSubmitResponse(
        @SerializedName("postback_params")
        @Expose
        val postbackParams: String?,
        @SerializedName("otp_request_model")
        @Expose
        val otpRequestModel: OtpRequestModel?
) : BaseTrackingData(), Serializable
