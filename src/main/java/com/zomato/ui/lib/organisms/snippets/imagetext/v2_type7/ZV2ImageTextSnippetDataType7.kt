package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Snippet data that GenericSnippetJsonDeserialiser parses for its layout type: the title,
 * subtitle, image (or its animation), icon, badge, tag, button and click action the server sends
 * for one snippet, with the background (plain or rounded) and the snippet's alpha.
 */
data class ZV2ImageTextSnippetDataType7(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose var bgColorData: ColorData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("badge") @Expose val badge: BadgeData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("bg_rounded") @Expose val bgRounded: Boolean = false,
    @SerializedName("alpha") @Expose val alpha: Float? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker {

    /** The icon ready to bind; null when the server icon has no code. */
    val iconData: ZIconData? get() = ZIconData.create(icon)

    val tagData: ZTagData? get() = tag?.let { ZTagData.create(it) }

    /** The background colour, resolved when the view binds; null when the server sends none. */
    val bgColor: ZColorData? get() = bgColorData?.let { ZColorData.create(it) }

    /** A small coloured badge beside the title. */
    data class BadgeData(
        @SerializedName("color") @Expose val badgeColor: ColorData? = null
    ) : Serializable
}
