package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A hint the profile editor shows once over its form: a title and a message. */
class UserProfileTour : Serializable {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("message") @Expose var message: String? = null
}
