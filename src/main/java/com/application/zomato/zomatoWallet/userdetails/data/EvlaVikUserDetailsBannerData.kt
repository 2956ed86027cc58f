/*
 * Holds a banner snippet's data as Gson reads it from the JSON keys bg_color, title, subtitle1,
 * right_image and border_color, and exposes it through the holder interfaces. Each of the four
 * spacing getters hands this instance to SpacingUtils.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import app.auth.social.ListUtils as SpacingUtils
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageTitleProvider as ImageTitleHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvlaVikUserDetailsBannerData(
        @SerializedName("bg_color") @Expose override var bgColor: ColorData?,
        @SerializedName("title") @Expose override val titleData: TextData?,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
        @SerializedName("right_image") @Expose override val imageData: ImageData?,
        @SerializedName(value = "border_color") @Expose val borderColor: ColorData?,
        override var spacingConfiguration: SpacingConfiguration?
) : BackgroundColorHolder, UniversalRvData, AnimationMarker, ImageTitleHolder, SpacingConfigurationHolder, SubtitleHolder, BaseSnippetData() {

    override fun getTopSpacing() = SpacingUtils.getTopSpacing(this)
    override fun getBottomSpacing() = SpacingUtils.getBottomSpacing(this)
    override fun getRightSpacing() = SpacingUtils.getRightSpacing(this)
    override fun getLeftSpacing() = SpacingUtils.getLeftSpacing(this)
}
