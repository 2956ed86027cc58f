/*
 * Holds the data for one image-text snippet: a title, a subtitle, a right-side image and a click
 * action, each bound by Gson to its serialized key. It exposes these values through the holder
 * interfaces it implements, so code written for any TitleSubtitleHolder or ImageHolder can read
 * them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Subtitle and image are var, so they can be replaced after parsing, while title and click action
 * stay fixed. As a data class, its equality and copy cover all four fields.
 */
data class V2ImageTextSnippetDataType46(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override var subtitleData: TextData?,
    @Expose
    @SerializedName("right_image")
    override var imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleHolder, AnimationMarker, ImageHolder
