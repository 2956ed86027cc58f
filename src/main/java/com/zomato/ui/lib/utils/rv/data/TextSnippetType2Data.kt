/*
 * Describes a text snippet with a title, a subtitle, left and right title and subtitle pairs and
 * an optional click action, each read by Gson from the JSON key named in its SerializedName.
 */
package com.zomato.ui.lib.utils.rv.data

import app.ui.rv.ScrollMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The six text fields have no defaults, so Kotlin callers must pass each one, while Gson leaves a
 * missing key null. Only actionItemData defaults to null.
 */
data class TextSnippetType2Data(
        @SerializedName("title")
        @Expose val titleData: TextData?,
        @SerializedName("left_title")
        @Expose val leftTitle: TextData?,
        @SerializedName("left_subtitle")
        @Expose val leftSubtitle: TextData?,
        @SerializedName("subtitle1")
        @Expose val subtitle1: TextData?,
        @SerializedName("right_title")
        @Expose val rightTitle: TextData?,
        @SerializedName("right_subtitle")
        @Expose val rightSubtitle: TextData?,
        @SerializedName("click_action")
        @Expose val actionItemData: ActionItemData? = null
) : UniversalRvData, ScrollMarker
