/*
 * Gson model of the signup answer; both fields stay null when the server omits them.
 */
package app.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The membership signup API's answer. */
class SignupResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
