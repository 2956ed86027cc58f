/*
 * Holds the parsed content of an image-and-text snippet: image, title, subtitle, icon, border
 * colour and a snippet background colour, each read from its JSON key through Gson's
 * SerializedName and Expose annotations. The class also implements several list and layout
 * interfaces, so one object carries both server content and layout state. spanLayoutConfig and
 * bgColor carry no annotation, so they map to no JSON key and stay separate from the parsed
 * fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

/**
 * The JSON key "bg_color" fills snippetBgColorData, not the bgColor property required by
 * BackgroundColorHolder, so the two colours can differ. isBackgroundOutlined, read from
 * "is_outlined", defaults to true in Kotlin calls that omit it, and spacingConfiguration defaults
 * to null.
 */
data class ImageTextSnippetDataType40(
    @field:Expose
    @field:SerializedName("image")
    val imageData: ImageData?,

    @field:Expose
    @field:SerializedName("title")
    val titleData: TextData?,

    @field:Expose
    @field:SerializedName("subtitle1")
    val subTitleData: TextData?,

    @field:Expose
    @field:SerializedName("icon")
    val iconData: IconData?,

    @field:Expose
    @field:SerializedName("border_color")
    val borderColor: ColorData?,

    @field:Expose
    @field:SerializedName("bg_color")
    val snippetBgColorData: ColorData?,

    @field:Expose
    @field:SerializedName("click_action")
    override val clickAction: ActionItemData?,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,

    @field:Expose
    @field:SerializedName("is_outlined")
    var isBackgroundOutlined: Boolean? = true,

    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker, BackgroundColorHolder, SpanLayoutProvider, SpacingConfigurationHolder
