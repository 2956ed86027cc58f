/*
 * Models the top section of the type-47 snippet: title, subtitle, optional background color, click
 * action and media, each bound to a JSON key. It implements TitleSubtitleHolder for shared text
 * handling, and ImpressionTrackable so that impressions can be switched off for each instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

import design.system.atomic.core.data.interfaces.ImpressionTrackable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Among the serialized fields only bgColor has a default (null), so Kotlin callers may leave it
 * out. disableImpressionTracking is not serialized and starts as false.
 */
data class V2ImageTextTopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("media")
    val media: Media?,
    var disableImpressionTracking: Boolean = false
) : BaseTrackingData(), TitleSubtitleHolder, ImpressionTrackable {

    /**
     * Reports the mutable flag, so impression tracking stays on unless the flag was passed as true
     * or set to true after construction.
     */
    override fun disableImpressionTracking(): Boolean {
        return disableImpressionTracking
    }
}
