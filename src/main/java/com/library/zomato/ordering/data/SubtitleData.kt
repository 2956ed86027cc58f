/*
 * Pairs the subtitle text for the expanded state with the text for the collapsed state; either key
 * may be absent, which leaves that field null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class SubtitleData(
    @Expose
    @SerializedName("expanded_text")
    val expandedText: TextData? = null,
    @Expose
    @SerializedName("collapsed_text")
    val collapsedText: TextData? = null
): BaseTrackingData(),Serializable
