/*
 * Carries a tab tag from the server: status and message strings, plus the tag title's text,
 * colour, font size data and background colour. Every field is nullable and defaults to null, so
 * Kotlin callers can pass only the fields they need.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

data class TabTagData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("title_text")
    @Expose
    val titleText: String? = null,
    @SerializedName("title_color")
    @Expose
    val titleColorData: ColorData? = null,
    @SerializedName("title_font")
    @Expose
    val titleFontData: TextSizeData? = null,
    @SerializedName("title_bg_color")
    @Expose
    val titleBgColorData: ColorData? = null
) : Serializable
