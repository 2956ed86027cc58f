/*
 * Describes a cart banner row with an optional left image, title, subtitle, right button and
 * background colour. Gson fills each field from the snake_case key in its @SerializedName. The
 * overriding properties satisfy the holder interfaces the class implements, so code typed against
 * those interfaces can read them.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.ui.rv.AnimationMarker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves it null. Only bgColor is a var and can be
 * replaced after parsing.
 */
data class EvlaVikCartBannerData(
    @SerializedName("left_image") @Expose override val imageData: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData?,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, TitleSubtitleHolder, ImageDataHolder, BackgroundColorHolder,
    AnimationMarker
