/*
 * Holds the bottom section of a scratch card, filled by Gson from the JSON keys title, subtitle1,
 * subtitle, subtitle2, bg_color and button. Every field is nullable and defaults to null, so any
 * key missing from the response simply leaves that part empty.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.lib.data.interfaces.TitleSubtitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Three of its text fields satisfy TitleSubtitleData, but subtitle1Data is outside that interface.
 * It is Serializable so it can be nested inside ScratchCardDetailData.
 */
data class ScratchCardBottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null

): Serializable, TitleSubtitleData
