/*
 * Models the upper section of the snippet: a title, two subtitles, a main image, a tag, an image
 * tag and a right button, read by Gson under the names below. It implements three interfaces, so
 * titleData, subtitleData, imageData and clickAction are overrides that interface-based code can
 * read.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionImageProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import java.io.Serializable

/**
 * subtitle1 fills the interface's subtitleData, while subtitle2 stays outside it. imageTag is an
 * ImageData kept apart from imageData.
 */
data class OrderHistorySnippetType2TopContainer(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("tag") @Expose val tag: TagData? = null,
        @SerializedName("image_tag") @Expose val imageTag: ImageData? = null,
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : InteractiveBaseSnippetData(), ActionImageProvider, TitleSubtitleProvider, Serializable
