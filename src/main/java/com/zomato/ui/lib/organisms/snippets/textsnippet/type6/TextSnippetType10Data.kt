package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Snippet data that GenericSnippetJsonDeserialiser parses for its layout type: the title,
 * subtitle, image, button and click action the server sends for one snippet.
 */
open class TextSnippetType10Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("address_id") @Expose val addressId: String? = null,
    @SerializedName("action_item") @Expose val actionItemData: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData, AnimationMarker, SpacingConfigurationHolder {
    /** Set in code by the page that shows the snippet (a form sheet's spacing), not sent by the server. */
    override var spacingConfiguration: SpacingConfiguration? = null
}
