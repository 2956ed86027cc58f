/*
 * Gson model of a call action carrying a phone string and a deeplink string, both nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaCallActionContent(@SerializedName("phone") @Expose val phone:String?,@SerializedName("deeplink") @Expose val deeplink:String?):Serializable
