package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleImageHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A data model for ImageText corresponding to the data item shown below.
 *
 *  {
 *      "type": "image_text_type_28",
 *      "title": {
 *          "text": "Rs ABC"
 *      },
 *      "subtitle1": {
 *          "text": "Discount on offers"
 *      },
 *      "image": {
 *          "url": "https://www"
 *      },
 *     "left_image" : {
 *
 *     },
 *      "click_action": {
 *          "actionType": "DEEPLINK",
 *          "deepLink": "abcd.example"
 *      }
 *      "right_image" : {}
 *      "bg_color": {
 * 	      "color": "#ffffff"
 *      }
 *  },
 *
 */

data class ImageTextSnippetDataType28(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, TitleSubtitleImageHolder, ClickActionHolder,
    AnimationMarker
