/*
 * Describes one image-and-text snippet read from JSON by Gson. Each @SerializedName key fills the
 * property with that role. The class implements several holder and marker interfaces, so shared
 * list code can read its title, image, background colour, span and spacing without knowing the
 * concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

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
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTextHolder
import app.ui.kit.atoms.data.holders.SpacingProvider

data class ImageTextSnippetDataType31(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    var actionitemData: ActionItemData?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("title")
    override var titleData: TextData?,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,
    @Expose
    @SerializedName("is_image_overlay_required")
    var isImageOverlayRequired: Boolean? = true,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, ImageTextHolder, SpacingProvider, BackgroundColorHolder, AnimationMarker, SpanLayoutProvider, SpacingConfigurationHolder
