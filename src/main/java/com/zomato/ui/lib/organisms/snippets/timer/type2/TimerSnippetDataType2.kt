/*
 * Holds the data for a timer snippet row. Gson fills the @Expose fields from their JSON keys; the
 * title comes from "title" and the subtitle from "subtitle1". initialTime, shouldShowBGOverlay and
 * spacingConfiguration have no @Expose, so a Gson that requires it leaves them at their defaults
 * unless code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.lib.data.timer.DynamicTimerData

/**
 * titleData and subtitleData implement TitleSubtitleProvider. The three trailing vars can be
 * reassigned after parsing, so this instance is not immutable even though it is a data class.
 */
data class TimerSnippetDataType2(
    @Expose @SerializedName("dynamic_timer") val timerData: DynamicTimerData?,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData?,
    @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData?,
    var initialTime: Long = 0L,
    var shouldShowBGOverlay: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, TitleSubtitleProvider, SpacingConfigurationHolder
