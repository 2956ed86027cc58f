package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One entry of a timeline step: a tag, a text or a button, as its [type] says ("tag", "text",
 * "button"); [item] is that entry's data.
 */
data class TimelineItem(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("text") val text: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable {
    val item: Any?
        get() = when (type) {
            "tag" -> tag
            "text" -> text
            "button" -> button
            else -> tag ?: text ?: button
        }
}
