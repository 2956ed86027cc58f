package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One follow link: the user followed (or following) and whether the viewer follows them back. */
class Follow : Serializable {
    @Expose
    @SerializedName("user")
    var user: UserCompact? = null

    @Expose
    @SerializedName("is_following")
    var isFollowing: Boolean = false

    /** A followed user's picture. */
    class ProfileImage : Serializable {
        @Expose
        @SerializedName("url")
        var url: String? = null
    }
}
