/*
 * Holds a card-style image-and-text snippet parsed by Gson from the title, subtitle1,
 * bottom_button, image, bg_color, border_color and click_action keys. It implements interactive,
 * spacing, animation, image-text and card holder interfaces so shared list code can bind, space
 * and style it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import app.ui.rv.AnimationMarker
import app.ui.rv.data.CardUIHolder
import app.ui.rv.data.RvMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import app.ui.kit.atoms.data.holders.SpacingProvider

/**
 * Unlike type 31, this is a plain class, so equality is by reference and no copy method is
 * generated. imageData has a non-null type, so Kotlin callers must always supply it. extraData and
 * cardUIData carry no JSON annotations and default to null, so code must set them after parsing.
 */
class ImageTextSnippetDataType32(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    var extraData: RvMarker? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), SpacingProvider, AnimationMarker, ImageTextHolder, UniversalRvData, CardUIHolder
