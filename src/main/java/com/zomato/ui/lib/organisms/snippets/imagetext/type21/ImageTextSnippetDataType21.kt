/*
 * Holds an image, title, subtitle and click action parsed by Gson and exposes them through
 * ImageTextDataProvider. It also marks the snippet as AccordionPayloads and AnimationMarker.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import uikit.base.atom.blocks.data.holders.ImageTextDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because this data class has no defaults, code that builds it must pass all four values, though
 * each may be null. Equality compares all four, and the "subtitle1" key maps to subtitleData.
 */
data class ImageTextSnippetDataType21(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData?,
        @Expose
        @SerializedName("title")
        override val titleData: TextData?,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData?,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageTextDataProvider, AccordionPayloads, AnimationMarker {
    /**
     * Opts out of impression tracking unconditionally.
     */
    override fun disableImpressionTracking(): Boolean = true

    /**
     * Also opts out of click tracking, even though the snippet carries a clickAction.
     */
    override fun disableClickTracking(): Boolean = true
}
