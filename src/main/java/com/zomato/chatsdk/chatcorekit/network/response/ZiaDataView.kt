/*
 * Gson model of a view to show: its type and status as raw strings and its content parsed as
 * ZiaViewContent, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDataView(@SerializedName("type") @Expose val type:String?,
                       @SerializedName("content") @Expose val content:ZiaViewContent?,
                       @SerializedName("status") @Expose val status:String?):Serializable
