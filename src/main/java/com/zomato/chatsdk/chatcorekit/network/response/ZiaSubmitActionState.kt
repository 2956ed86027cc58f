/*
 * Gson model holding one nullable Int identifier for a submit action's state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaSubmitActionState(@SerializedName("identifier")
                                @Expose val identifier: Int?) : Serializable
