/*
 * Gson model of a deeplink action carrying a deeplink and a URL, either of which may be null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDeeplinkActionContent(@SerializedName("deeplink") @Expose val deeplink:String?,@SerializedName("url") @Expose val url:String?):Serializable
