/*
 * Carries a video snippet's title, description, button, media and restaurant rating data as Gson
 * maps them from JSON. It also carries spacing and a background colour, which other code can set
 * through the holder interfaces. Both tracking hooks are overridden to return true for every
 * instance.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import ui.snippet.rating.RatingSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * spacingConfiguration and bgColor are vars without Gson annotations, unlike the other fields, so
 * none of the JSON keys above names them.
 */
class VideoTextSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,

    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("restaurant") val restaurant: RatingSnippetData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable, BackgroundColorHolder {

    override fun disableClickTracking(): Boolean = true

    override fun disableImpressionTracking(): Boolean = true
}
