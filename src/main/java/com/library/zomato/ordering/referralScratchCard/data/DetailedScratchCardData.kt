/*
 * Gson-mapped model for a scratch-card response. Container wraps a status, a message and the
 * DetailedScratchCardData payload. The payload carries a success action, a bottom container, a
 * type-dependent snippet, a background image and a scratch threshold. Every field is nullable and
 * defaults to null, so absent JSON keys leave nulls rather than failing. All types implement
 * java.io.Serializable.
 */
package com.library.zomato.ordering.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import java.io.Serializable

data class DetailedScratchCardData(
    @SerializedName("success_action")
    @Expose
    val successActionData: ActionItemData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("snippet_data")
    @Expose
    val snippetData: ScratchSnippetData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("scratch_threshold")
    @Expose
    val scratchThreshold: Int? = null
) : BaseTrackingData(), Serializable {

    /**
     * Outer envelope of the response; callers must null-check response before reading the card.
     */
    data class Container(
        @SerializedName("status")
        @Expose
        val status: String? = null,

        @SerializedName("message")
        @Expose
        val message: String? = null,

        @SerializedName("response")
        @Expose
        val response: DetailedScratchCardData? = null
    ): Serializable

    /**
     * Satisfies TextDataHolder by overriding titleData, subtitleData and subtitle2Data, filled
     * from the "title", "subtitle" and "subtitle2" keys.
     */
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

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

    ) : TextDataHolder, Serializable
}
