/*
 * Verification reply with no fields of its own. ResponseHolder unwraps the JSON object found under
 * "response" into it.
 */
package app.verification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckPhoneVerificationResponse : BaseVerificationResponse() {
    companion object {
        class ResponseHolder {
            @SerializedName("response")
            @Expose
            var response: CheckPhoneVerificationResponse? = null
        }
    }
}
