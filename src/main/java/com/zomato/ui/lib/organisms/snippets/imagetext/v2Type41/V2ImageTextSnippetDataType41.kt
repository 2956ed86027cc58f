/*
 * Holds the parsed data for one image-text snippet: a title, a background image and a right-side
 * image, each read by Gson from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageData is a var, so it can be replaced after parsing, and all three fields are nullable, so a
 * missing key leaves its field null.
 */
data class V2ImageTextSnippetDataType41(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bg_image")
    override var imageData: ImageData?,
    @Expose
    @SerializedName("right_image")
    var rightImage: ImageData?) : BaseSnippetData(), UniversalRvData, ImageDataHolder,
    TitleDataHolder, AnimationMarker
