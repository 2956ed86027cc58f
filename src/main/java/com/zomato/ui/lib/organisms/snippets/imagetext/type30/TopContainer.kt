/*
 * Holds the nested block found under the "top_container" key of ImageTextSnippetDataType30, with a
 * title, a background colour and a subtitle read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable. bgColor is a var, so it can be reassigned after parsing, while both
 * texts stay fixed.
 */
data class TopContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData?,
) : Serializable
