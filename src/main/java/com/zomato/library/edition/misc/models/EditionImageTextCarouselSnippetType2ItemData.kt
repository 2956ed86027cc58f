package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import java.io.Serializable

/** One page of an edition image-text carousel (type 2): image, texts, footer button, tap action. */
data class EditionImageTextCarouselSnippetType2ItemData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val footerButton: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseViewPagerItemData(), UniversalRvData, Serializable
