/*
 * Holds the details a phone-verification screen needs, parsed by Gson: the request and country
 * identifiers, the ISD code, a header and titles, the OTP length, the resend count and timer, and
 * an OTP reference number. Every property is nullable, so a key missing from the JSON leaves it
 * null and readers must supply their own defaults. Serializable lets the object travel whole, and
 * the custom toString spells out all eleven fields.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header key feeds a styled TextData, while title and subtitle arrive as plain strings; the
 * subtitle is stored as verificationScreenTitle.
 */
data class EditionOnboardingVerificationModel (
    @Expose
    @SerializedName("request_id")
    val requestID: Int?,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @Expose
    @SerializedName("country_id")
    val countryID: String?,
    @Expose
    @SerializedName("country_isd_code")
    val countryISDCode: String?,
    @Expose
    @SerializedName("header")
    val pageTitle: TextData?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val verificationScreenTitle: String?,
    @Expose
    @SerializedName("otp_length")
    val otpLength: Int?,
    @Expose
    @SerializedName("resend_count")
    val resendCount: Int?,
    @Expose
    @SerializedName("otp_resend_timer")
    val otpResendTimer: Long?,
    @Expose
    @SerializedName("otp_ref_number")
    val otpReferenceNumber: String?
) : Serializable {
    override fun toString(): String {
        return "EditionOnboardingVerificationModel(requestID=$requestID, " +
                "phoneNumber=$phoneNumber, " +
                "countryID=$countryID, " +
                "countryISDCode=$countryISDCode, " +
                "pageTitle=$pageTitle, " +
                "title=$title, " +
                "verificationScreenTitle=$verificationScreenTitle," +
                " otpLength=$otpLength," +
                " resendCount=$resendCount," +
                " otpResendTimer=$otpResendTimer," +
                " otpReferenceNumber=$otpReferenceNumber" + ")"
    }
}
