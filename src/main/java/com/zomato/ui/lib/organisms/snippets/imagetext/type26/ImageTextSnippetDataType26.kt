package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleImageHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A data model for ImageText corresponding to the data item shown below.
 *
 * {
 *      "type": "image_text_type_26",
 *      "tags": [],
 *      "title": {
 *          "text": "Rs ABC"
 *      },
 *      "subtitle1": {
 *          "text": "Discount on offers"
 *      },
 *      "image": {
 *          "url": "https://www"
 *      },
 *      "click_action": {
 *          "actionType": "DEEPLINK",
 *          "deepLink": "abcd.example"
 *      },
 *      "right_icon" : {},
 *      "bg_color" : {
 *          "color": "#ffffff"
 *      }
 *  }
 *
 */

data class ImageTextSnippetDataType26(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("right_icon")
    val iconData: IconData?,
    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
    ): InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleImageHolder, ClickActionHolder, AnimationMarker, BackgroundColorHolder
