/*
 * Gson- and Java-serializable holder for one queued text message, which may be null.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageQueueData(
    @SerializedName("text")
    @Expose val text: String?
) : Serializable
