/*
 * Models a text snippet with a title, a list of subtitles, a right icon and a click action, parsed
 * from JSON by Gson.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.ScrollMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * clickAction overrides a member of InteractiveBaseSnippetData, which is built with no arguments.
 * verticalSubtitles stays null when its key is absent and is empty for an empty JSON array.
 */
data class TextSnippetType3Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<TextData>? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, ScrollMarker, Serializable
