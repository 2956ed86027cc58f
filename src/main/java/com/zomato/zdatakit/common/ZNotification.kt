package com.zomato.zdatakit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A push notification as the app passes it between screens; it opens [deepLinkUri] when tapped. */
class ZNotification(
    @SerializedName("deeplink")
    @Expose
    private val deepLinkUri: String? = null
) : Serializable {

    fun getDeepLinkUri(): String? = deepLinkUri
}
