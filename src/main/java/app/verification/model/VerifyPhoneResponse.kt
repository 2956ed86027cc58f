/*
 * Gson model for the verify-phone reply. It adds request id, verification code, numeric code and
 * show_login to the base fields. Its handwritten toString, hashCode and equals cover only these
 * four values.
 */
package app.verification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyPhoneResponse(@field:Expose
                          @field:SerializedName("request_id")
val requestId: Int, @field:Expose
                          @field:SerializedName("verification_code")
val verificationCode: String, @field:Expose
                          @field:SerializedName("code")
val code: Int, @field:Expose
                          @field:SerializedName("show_login")
val showLogin: Int) : BaseVerificationResponse() {
    override fun toString(): String {
        return "VerifyPhoneResponse(requestId=" + requestId + ", verificationCode=" + verificationCode + ", code=" + code + ", showLogin=" + showLogin + ")"
    }

    override fun hashCode(): Int {
        // For example, requestId 1, code 2 and showLogin 0 give ((1*31+h)*31+2)*31+0, where h is
        // the code string's hash. Int overflow wraps silently.
        var result = requestId
        result = result * 31 + verificationCode.hashCode()
        result = result * 31 + code
        result = result * 31 + showLogin
        return result
    }

    /**
     * Inherited fields such as status or message are not compared. Two replies that differ only
     * there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyPhoneResponse) return false
        return requestId == other.requestId && (verificationCode == other.verificationCode && (code == other
                .code && showLogin == other.showLogin))
    }

    companion object {
        class ResponseHolder {
            @Expose
            @field:SerializedName("response")
            var response: VerifyPhoneResponse? = null
        }
    }
}
