/*
 * Describes the lowest section of a type 6 view-pager snippet: an optional title, subtitle, button
 * and separators above and below, each filled from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every field defaults to null, and the class is Serializable so it can travel inside
 * ViewPagerSnippetType6Data.
 */
class ViewPagerSnippetType6BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
) : Serializable
