/*
 * Holds the JSON payload for one cart snippet about delivery instructions: a title and two
 * subtitles with tags, a top-right button, a bottom button, a list of bottom items, images, a
 * click action, a tour and a postback-params string. Gson fills each annotated field from the JSON
 * key named in its @SerializedName. The same object is passed to list adapters as UniversalRvData
 * and, through the interfaces it implements, exposes bgColor and id as overridable mutable
 * properties.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including id and
 * the three layout configs. Those four have no Gson annotations and are vars, so code can set them
 * after parsing. Eleven parameters lack defaults, so any Kotlin call must pass them, even as null.
 */
data class CartDeliveryInstructionData(
        @Expose @SerializedName("bottom_right_image")
        val bottomRightImage: ImageData?,

        @Expose @SerializedName("top_right_button")
        val topRightButton: ButtonData?,

        @Expose @SerializedName("left_icon")
        val leftIcon: IconData? = null,

        @Expose @SerializedName("title")
        val title: TextData?,

        @Expose @SerializedName("title_tag")
        val titleTag: TagData?,

        @Expose @SerializedName("subtitle1")
        val subtitle1: TextData?,

        @Expose @SerializedName("subtitle1_tag")
        val subtitle1Tag: TagData?,

        @Expose @SerializedName("subtitle2")
        val subtitle2: TextData?,

        @Expose @SerializedName("bottom_items")
        val bottomItems: List<BottomItemData>?,

        @Expose @SerializedName("bottom_button")
        val bottomButton: ButtonData?,

        @Expose @SerializedName("click_action")
        val clickAction: ActionItemData?,

        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData?,

        @Expose @SerializedName("tour_snippet")
        val tourData: TourData? = null,

        @Expose
        @SerializedName("delivery_instruction_postback_params")
        val deliveryInstructionPostBackParams: String? = null,

        @Expose
        @SerializedName("border")
        val border: Border? = null,

        override var id: String? = null,

        var titleContainerLayoutConfigData : LayoutConfigData? = null,

        var bottomItemTitleLayoutConfigData : LayoutConfigData? = null,

        var bottomItemButtonLayoutConfigData : LayoutConfigData? = null

) : BaseSnippetData(), UniversalRvData, AnimationMarker, BackgroundColorHolder, IdentifiableRvData
