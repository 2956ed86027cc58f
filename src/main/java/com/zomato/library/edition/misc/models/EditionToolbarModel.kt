/*
 * Describes a toolbar read from JSON: title, subtitle, background color, a left icon read from
 * left_action, and a list of buttons for the right side.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

/**
 * Title, subtitle and bgColor override the holder interfaces, so code that takes a
 * TitleSubtitleHolder or BackgroundColorHolder can read them here. bgColor is a var, so it may be
 * replaced after parsing.
 */
data class EditionToolbarModel(
        @Expose @SerializedName("title") override val titleData: TextData?,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
        @Expose @SerializedName("bg_color") override var bgColor : ColorData?,
        @Expose @SerializedName("left_action") val leftIcon: IconData?,
        @Expose @SerializedName("right_buttons") val rightButtonList: List<ButtonData>?
) : TitleSubtitleHolder, BackgroundColorHolder, Serializable
