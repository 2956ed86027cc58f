package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The users that can be tagged, as the tag-users API sends them. */
class UsersTagContainer : Serializable {
    @Expose
    @SerializedName("users")
    var users: ArrayList<UserTag>? = null
}
