package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * The property profileImage is annotated with the name image, not profileImage.
 */
data class ChatHeaderData(
    @a @c("title") val title: TextData?,
    @a @c("subtitle") val subtitle: TextData?,
    @a @c("image") val profileImage: ImageData?) : Serializable
