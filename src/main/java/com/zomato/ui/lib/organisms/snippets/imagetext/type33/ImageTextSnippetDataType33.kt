/*
 * Holds the data for one image-and-text snippet, which Gson fills from JSON keys such as "title",
 * "image", "subtitle1" and "click_action". It then reaches list and card code through the
 * interfaces it implements, which expose its title, subtitle, image, background colour, span
 * layout and card settings.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import app.ui.rv.data.CardUIHolder

data class ImageTextSnippetDataType33(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,


    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("should_show_cross")
    val shouldShowCross: Int? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    var isClosedByUser: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var elevation: Float? = null,
    var cornerRadius: Float? = null,
    override var cardUIData: CardUIData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleHolder, BackgroundColorHolder,ImageDataHolder,
    AnimationMarker,SpanLayoutProvider,CardUIHolder
