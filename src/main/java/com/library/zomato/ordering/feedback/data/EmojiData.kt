/*
 * Holds one emoji's type, read from the emoji_type key, together with a mutable enabled flag that
 * defaults to false.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmojiData(
    @Expose
    @SerializedName("emoji_type")
    val emojiType: String?,
    var isEnabled: Boolean = false) : Serializable
