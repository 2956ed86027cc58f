/*
 * Gson model shared by the verification replies, filled from the JSON keys. isSuccess reduces the
 * loosely typed status to a boolean.
 */
package app.verification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseVerificationResponse {
    @SerializedName("show_call_button")
    @Expose
    var isCallButtonShown: Boolean = false

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /**
     * Typed as Any so Gson can store a JSON string or boolean here.
     */
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("message_uuid")
    @Expose
    var messageUuid: String? = null

    @SerializedName("are_message_attempts_left")
    @Expose
    var areMessageAttemptsLeft: Boolean = false

    @SerializedName("are_call_attempts_left")
    @Expose
    var areCallAttemptsLeft: Boolean = false

    // The server sends the status either as the text "success" or as a boolean.
    val isSuccess: Boolean get() {
        // Copying to a local lets the type checks below smart-cast a mutable property.
        val obj = status
        // For example, "SUCCESS" gives true, "failed" gives false, true gives true, and a number
        // or null gives false.
        return when (obj) {
            is String -> "success".equals(obj, ignoreCase = true)
            is Boolean -> (obj as Boolean)
            else -> false
        }
    }
}
