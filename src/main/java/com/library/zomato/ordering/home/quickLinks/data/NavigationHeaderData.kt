/*
 * Holds a navigation header read by Gson: a title from "title" and optional buttons from
 * "right_buttons", both null when absent from the JSON.
 */
package com.library.zomato.ordering.home.quickLinks.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * titleData doubles as the TitleDataHolder title.
 */
data class NavigationHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons: List<ButtonData>? = null
) : Serializable, TitleDataHolder
