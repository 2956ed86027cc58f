/*
 * Models a richer list snippet parsed by Gson. It holds a title, a subtitle with optional media,
 * left and right icons, a tag, several images, two buttons, a click action, a background colour
 * and a nested BottomMessageContainer. Each JSON key maps through @SerializedName, so a Kotlin
 * name can differ from its key; for example, subtitle reads subtitle1. Renaming a property is
 * harmless, but changing an annotation string breaks parsing.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type6

import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * use. Only bottomMessageContainer is a var. Reassigning it after parsing changes equals and
 * hashCode, which matters if an instance sits in a hashed set or is compared when diffing a list.
 */
data class CrystalSnippetDataType6(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("right_icon")
        @Expose
        val rightIconData: IconData? = null,
        @SerializedName("left_icon")
        @Expose
        val leftIconData: IconData? = null,
        @SerializedName("right_tag")
        @Expose
        val rightTag: TagData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("subtitle1_media")
        @Expose
        val subtitle_media: Media? = null,
        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,
        @SerializedName("top_right_button")
        @Expose
        val topRightButton: ButtonData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("top_left_image")
        @Expose
        val topLeftImage: ImageData? = null,
        @SerializedName("left_footer_image")
        @Expose
        val leftFooterImage: ImageData? = null,
        @SerializedName("bottom_container")
        @Expose
        var bottomMessageContainer: BottomMessageContainer? = null
) : BaseSnippetData(), UniversalRvData,AnimationMarker
