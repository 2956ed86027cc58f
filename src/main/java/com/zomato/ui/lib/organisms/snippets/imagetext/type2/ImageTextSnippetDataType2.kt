/*
 * Holds the parsed JSON for a snippet built from two images, a title, a tag and a click action,
 * and can be used as a list item through UniversalRvData. Gson reads six properties from their
 * JSON keys. The span layout config and background color carry no Gson annotations and are vars,
 * so they can be replaced after parsing. As a data class, its equals, hashCode and copy use all
 * eight constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import uikit.base.atom.blocks.data.holders.ImageTextDataProvider
import uikit.base.atom.blocks.data.holders.ImageTextExtrasProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two background colors are kept apart: itemBgColor comes from the "bg_color" key, while bgColor
 * fills BackgroundColorHolder. Because spanLayoutConfig and bgColor are mutable constructor
 * properties, changing either one changes the equals and hashCode results of an object that is
 * already stored.
 */
data class ImageTextSnippetDataType2(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("image2") override val image2Data: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("tag") val tagData: TagData?,
    @Expose @SerializedName("bg_color") val itemBgColor: ColorData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageTextDataProvider, ImageTextExtrasProvider, AnimationMarker,
    BackgroundColorHolder, SpanLayoutProvider
