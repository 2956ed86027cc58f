/*
 * Holds the JSON-parsed content of one image-and-text snippet: a title, an image, an optional
 * right-side button, a tap action and styling colors and radius. Gson fills the properties tagged
 * with @Expose and @SerializedName from the keys named there. The supertypes let shared list and
 * rendering code read the title, image, background and span layout through common interfaces. The
 * span config and the interface background color have no JSON key and are set by code after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON "bg_color" fills snippetBg, not the bgColor override, so the two background fields are
 * separate and can differ. borderColor and cornerRadius are var, so they can be changed after
 * parsing.
 */
data class V2ImageTextSnippetDataType37(
        @Expose @SerializedName("title") override val titleData: TextData?,
        @Expose @SerializedName("image") override val imageData: ImageData,
        @Expose @SerializedName("right_button") val rightButton: ButtonData?,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
        @Expose @SerializedName("bg_color") val snippetBg: ColorData?,
        @Expose @SerializedName("border_color") var borderColor: ColorData?,
        @Expose @SerializedName("corner_radius") var cornerRadius: Float?,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor : ColorData?
): BaseSnippetData(), AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, ImageDataHolder, TitleDataHolder, UniversalRvData
