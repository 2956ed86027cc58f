/*
 * Gson model of conversation context holding only a nullable integer cancel reason code.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDataContext(@SerializedName("cancel_reason") @Expose val cancel_reason : Int?):Serializable
