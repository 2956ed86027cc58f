/*
 * Reads only the success flag from a token reply, and a missing key gives null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FCMTokenServerResponse(@SerializedName("success") @Expose val success:Boolean?): Serializable
