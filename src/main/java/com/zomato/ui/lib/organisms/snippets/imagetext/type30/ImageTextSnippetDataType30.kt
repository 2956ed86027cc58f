/*
 * Models one image-and-text snippet. Gson fills the annotated fields from the snippet's JSON keys,
 * including a nested TopContainer. The holder interfaces let shared list code read its title,
 * subtitle, image, background colour and spacing without knowing this concrete type. All four
 * spacing getters defer to ListUtils with this object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.ui.rv.AnimationMarker
import app.auth.social.ListUtils

data class ImageTextSnippetDataType30(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer?,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?,
    var horizontalPadding: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null
) : BaseSnippetData(), UniversalRvData, TitleSubtitleHolder, ImageDataHolder, BackgroundColorHolder, AnimationMarker,
    SpacingConfigurationHolder {

    /**
     * Passes the whole snippet rather than only spacingConfiguration, so ListUtils chooses which
     * of its fields to read for the bottom value.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    /**
     * Nothing is cached here: every call to any of the four getters asks ListUtils again.
     */
    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

}
