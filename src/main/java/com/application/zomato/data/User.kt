package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The signed-in user's profile, as the user API sends it. */
class User : Serializable {
    /** Whether the profile icon shows a red dot (something new on the profile page). */
    @SerializedName("show_profile_red_dot")
    @Expose
    var isShowProfileRedDot: Boolean? = null
}
