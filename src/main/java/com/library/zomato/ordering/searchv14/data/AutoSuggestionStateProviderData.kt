/*
 * Describes a search header that Gson fills from JSON: icons, title, colors and visibility flags,
 * and it is Serializable.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a missing key keeps
 * its default: null for most fields, false for shouldHideHeader. The key
 * should_show_title_on_scroll fills shouldShowHeaderOnScroll, and bgColor and textColor are var,
 * so they can be replaced after parsing.
 */
data class AutoSuggestionStateProviderData(
    @Expose
    @SerializedName("right_icons")
    val rightIcons: List<NavigationIconData>? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("should_show_location")
    val shouldShowLocation: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("text_color")
    var textColor: ColorData? = null,
    @Expose
    @SerializedName("should_hide_header")
    val shouldHideHeader: Boolean? = false,
    @Expose
    @SerializedName("should_hide_underline")
    val shouldHideUnderline: Boolean? = null,
    @Expose
    @SerializedName("should_show_title_on_scroll")
    val shouldShowHeaderOnScroll: Boolean? = null

) : Serializable
