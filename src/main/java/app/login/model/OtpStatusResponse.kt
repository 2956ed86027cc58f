/*
 * Gson model of an OTP status reply that reports, besides status and message, whether calling is
 * offered and whether call or message attempts remain; isSuccess reduces the loosely typed status
 * to a boolean.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class OtpStatusResponse {
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("is_call_allowed")
    @Expose
    var isCallOptionAllowed: Boolean? = null

    /**
     * These flags are non-null with a false default, so a missing key reads as no button and no
     * attempts left.
     */
    @SerializedName("show_call_button")
    @Expose
    var isCallButtonShown = false

    @SerializedName("are_call_attempts_left")
    @Expose
    var areCallAttemptsLeft = false

    @SerializedName("message_uuid")
    @Expose
    var messageUuid: String? = null

    @SerializedName("are_message_attempts_left")
    @Expose
    var areMessageAttemptsLeft = false

    val isSuccess: Boolean
        get() {
            // Copies the mutable property into a local so that the type checks below can
            // smart-cast it.
            val status = status
            // Only a String equal to "success" in any case, or a Boolean true, succeeds; unlike
            // OtpResponse, numbers give false, so a JSON 1 read as 1.0 fails here.
            return if (status is String) {
                "success".equals(status, ignoreCase = true)
            } else if (status is Boolean) {
                val status1 = status as? Boolean
                status1 ?: false
            } else false
        }
}
