/*
 * Holds the content shown in a chat header: a title, a subtitle and a profile image.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key image, not profileImage, fills the image property, and any of the three may be
 * null.
 */
data class ChatHeaderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("image") val profileImage: ImageData?) : Serializable
