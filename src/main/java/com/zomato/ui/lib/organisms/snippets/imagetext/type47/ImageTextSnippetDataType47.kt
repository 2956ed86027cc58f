/*
 * Holds the data for a snippet with a title, an image, a button and a click action, plus a
 * background colour, a border colour, a corner radius and corner type, and an optional view size.
 * The annotated fields are filled by Gson from their JSON keys. spanLayoutConfig, viewHeight and
 * viewWidth have no key and come only from the constructor. Implementing the holder interfaces
 * lets generic code read the title, image, button, corners and size without knowing this type.
 * cornerType defaults to CornerType.NONE, and both view sizes default to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.kit.atomic.data.interfaces.ButtonDataHolder
import app.ui.kit.atomic.data.interfaces.CornerTypeHolder
import app.ui.kit.atomic.data.interfaces.ViewSizeHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The class has no body, so every member required by its interfaces is met by a constructor
 * property. Here cornerRadius is a Float?, and borderColor is a plain property, not an override.
 */
class ImageTextSnippetDataType47(
    @Expose
    @SerializedName("title")
    override var titleData: TextData?,

    @Expose
    @SerializedName("image")
    override var imageData: ImageData?,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData?,

    @Expose
    @SerializedName("button")
    var buttonData: ButtonData?,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,

    @Expose
    @SerializedName("bg_corner_radius")
    override var cornerRadius: Float?,

    @Expose
    @SerializedName("bg_corner_type")
    override var cornerType: CornerType = CornerType.NONE,

    override var spanLayoutConfig: SpanLayoutConfig?,

    override var viewHeight: Int? = null,

    override var viewWidth: Int? = null
) : InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker, BackgroundColorHolder,
    SpanLayoutProvider, CornerTypeHolder, ButtonDataHolder, TitleDataHolder, ImageDataHolder, ViewSizeHolder
