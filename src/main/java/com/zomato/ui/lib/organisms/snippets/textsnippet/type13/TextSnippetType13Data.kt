/*
 * Holds the data for a text snippet that has a title and an optional right-side tag; Gson fills
 * both from JSON, and the class takes part in tracking and recycler-list rendering.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so JSON that leaves out either key still parses.
 */
data class TextSnippetType13Data(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("right_tag")
    val rightTag: TagData? = null

) : BaseTrackingData(), UniversalRvData
