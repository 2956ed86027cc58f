/*
 * Gson model of an OTP reply whose status may arrive as text, number or boolean; isSuccess folds
 * it into one boolean.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpResponse {
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    @SerializedName("error_type")
    @Expose
    var errorType: String? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: OtpMetaData? = null

    val isSuccess: Boolean
        get() {
            // A String counts only if it equals "success" in any case, an Int or Double counts if
            // it is non-zero, and a Boolean is taken as is; null and other types give false. By
            // default Gson reads a JSON number into an Any field as a Double, so 1 becomes 1.0 and
            // passes.
            return if (status is String) {
                "success".equals(status as String?, ignoreCase = true)
            } else if (status is Int) {
                (status as Int?) != 0
            } else if (status is Double) {
                (status as Double?) != 0.0
            } else status is Boolean && status as Boolean
        }
}
