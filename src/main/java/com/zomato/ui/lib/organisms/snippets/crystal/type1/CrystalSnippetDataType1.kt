/*
 * Holds the data for one crystal snippet card, read from JSON through the Gson field names. It
 * covers an image, a title, three subtitles, tags, ratings, buttons, a footer and colours. The
 * class is an interactive snippet that can also sit in a list. Through the holder interfaces it
 * exposes its background colour, layout config, card UI data and click action.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import app.ui.rv.data.CardUIHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

data class CrystalSnippetDataType1(

        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData?,

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData?,

        @SerializedName("subtitle1_tag")
        @Expose
        val subtitle1Tag: TagData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData?,

        @SerializedName("subtitle3")
        @Expose
        val subtitle3: TextData?,

        @SerializedName("rating_snippet")
        @Expose
        var ratingSnippet: RatingSnippetItemData? = null,

        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null,

        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData?,

        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData?,

        @Expose
        @SerializedName("click_action")
        override val clickAction : ActionItemData?,

        @Expose
        @SerializedName("footer_data")
        val footerData: TextSnippetType1Data? = null,

        @Expose
        @SerializedName("bg_color")
        override var bgColor : ColorData? = null,


        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("bottom_rating")
        var bottomRating: RatingData? = null,

        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

        override var cardUIData: CardUIData? = null


): InteractiveBaseSnippetData(), UniversalRvData, AnimationMarker, BackgroundColorHolder, LayoutConfigProvider,
        CardUIHolder
