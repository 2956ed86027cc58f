/*
 * Gson model for one info container in the bottom header. It carries a title, two subtitles, left
 * and right images, a bottom separator, an optional top-left tag and a background colour.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every field is nullable. Only topLeftTag has a default, so Kotlin callers may omit it, while the
 * rest must be passed explicitly, even as null.
 */
data class LBBottomHeaderInfoData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("right_image") val rightImage: ImageData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator?,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
) : Serializable
