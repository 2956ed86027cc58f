/*
 * Gson-mapped header for the referral scratch-card page, exposing its title and subtitle through
 * TitleSubtitleHolder alongside a bottom button and a background image.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle1, not subtitle, fills subtitleData, and no field has a default, so each
 * one must be passed when built in code.
 */
data class ReferralScratchHeaderData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData?,
        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData?,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData?,

        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData?
) : Serializable, TitleSubtitleHolder
