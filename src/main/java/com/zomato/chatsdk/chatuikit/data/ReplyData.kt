/*
 * Carries the quoted message shown in a reply: its sender, its message text, an optional left icon
 * and thumbnail, and internalMessageId as its key.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ReplyData(
    val internalMessageId: String,
    val sender: OwnerData,
    val leftIcon: IconData?,
    val message: TextData,
    val thumbImage: ImageData?
): Serializable
