/*
 * Holds the reply fields shared by several login responses, read by Gson: status, message and the
 * OAuth flag, each null when absent.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse2 {

    @SerializedName("status")
    @Expose
    var status: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var isOauthEnabled: Boolean? = null

}
