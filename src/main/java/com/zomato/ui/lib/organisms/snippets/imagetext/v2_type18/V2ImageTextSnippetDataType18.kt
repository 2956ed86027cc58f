/*
 * Holds one image-text snippet that Gson fills from the title, image, subtitle1, bg_color and
 * click_action JSON keys. The marker interfaces let recycler, animation and binding code treat it
 * as a list item with an image, a title and a subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only subtitleData has no default, so Kotlin callers must pass it explicitly, even as null. The
 * data-class equality compares all five properties.
 */
data class V2ImageTextSnippetDataType18(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?  = null): Serializable,
UniversalRvData, AnimationMarker, ImageTextHolder, TitleSubtitleHolder
