/*
 * Gson-mapped model of a snippet with a title, a right-side image and a subtitle, read from the
 * JSON keys "title", "right_image" and "subtitle1". It serves as the nullable source that
 * ZV2ImageTextSnippetDataType24 converts for display.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable, so any consumer must cope with a payload that omits any of the three
 * keys.
 */
data class V2ImageTextSnippetDataType24(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("right_image") @Expose override val imageData: ImageData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?
) : BaseSnippetData(), TitleSubtitleHolder, ImageDataHolder, UniversalRvData, AnimationMarker
