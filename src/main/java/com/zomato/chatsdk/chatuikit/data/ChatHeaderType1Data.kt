/*
 * Holds the nullable title, subtitle, user image and info icon for a chat header; Serializable so
 * it can be passed whole.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ChatHeaderType1Data(
    val title: TextData?,
    val subtitle: TextData?,
    val userImage: ImageData?,
    val infoIcon: IconData?
) : Serializable
