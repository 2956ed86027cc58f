/*
 * Adds the redirect target from redirect_to to the shared base reply fields.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedirectResponse : BaseResponse2() {

    @SerializedName("redirect_to")
    @Expose
    var redirectTo: String? = null

}
