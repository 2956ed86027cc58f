/*
 * OTP screen texts and a retry interval read by Gson, plus a verificationUuid that carries no Gson
 * annotations.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpMetaData(
    @SerializedName("disclaimer_text") @Expose var disclaimerText: String?,
    @SerializedName("retry_interval") @Expose var retryInterval: Int,
    @SerializedName("verify_message") @Expose var verifyMessage: String?,
    @SerializedName("otp_message") @Expose var otpMessage: String?,
    @JvmField var verificationUuid: String?
) {
    /**
     * Copies the texts and the retry interval from another instance but keeps verificationUuid; a
     * null argument leaves every field unchanged.
     */
    fun copyFrom(data: OtpMetaData?) {
        if (data != null) {
            verifyMessage = data.verifyMessage
            otpMessage = data.otpMessage
            disclaimerText = data.disclaimerText
            retryInterval = data.retryInterval
        }
    }
}
