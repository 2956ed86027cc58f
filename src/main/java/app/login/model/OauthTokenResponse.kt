/*
 * Adds an OauthToken and a text for display to the base reply, both null when the server omits
 * them.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.OauthToken

class OauthTokenResponse : BaseResponse2() {

    @SerializedName("token")
    @Expose
    var token: OauthToken? = null

    @SerializedName("display_message")
    @Expose
    var displayMessage: String? = null

}
