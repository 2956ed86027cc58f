/*
 * Wraps the users listed in the JSON read array, exposed as the property readUsers.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Events (
    @SerializedName("read") @Expose val readUsers:List<EventUser>?
):Serializable
