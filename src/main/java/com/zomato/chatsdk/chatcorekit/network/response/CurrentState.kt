/*
 * Carries a note and a list of expected messages typed loosely as Any, each null when its key is
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CurrentState(
        @SerializedName("expectedMessages") @Expose val expectedMessages:List<Any>?,
        @SerializedName("note") @Expose val note:String?):Serializable
