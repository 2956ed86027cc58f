package com.zomato.ui.lib.organisms.snippets.savings.type1

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Snippet data that GenericSnippetJsonDeserialiser parses for its layout type: the title,
 * subtitle, image, button and click action the server sends for one snippet.
 */
data class ZSavingSnippetDataType1(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("top_container") @Expose val topContainer: ZSavingSnippetTopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ZSavingSnippetBottomContainer? = null,
    @SerializedName("border_color") @Expose val borderColorData: ColorData? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker {
    /** The card's outline colour (also its separator's). */
    val borderColor: com.zomato.ui.atomiclib.data.text.ZColorData?
        get() = borderColorData?.let { com.zomato.ui.atomiclib.data.text.ZColorData.create(it) }
}
