/*
 * Holds the optional bottom-area data of a card, which Gson parses from JSON keys, and any missing
 * key leaves its field null. The two list fields override VerticalSubtitlesData and
 * ActionButtonsData members, so code typed on those interfaces reads them unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.lib.data.interfaces.ActionButtonsData
import com.zomato.ui.lib.data.interfaces.VerticalSubtitlesData
import java.io.Serializable

/**
 * JSON key "tag_items" fills imageTagBottomContainer, so renaming either side leaves the field
 * silently null.
 */
data class BottomContainer(
    @Expose
    @SerializedName("ticker_items")
    val tickerItems: TickerItems? = null,
    @SerializedName("tag_items")
    @Expose
    val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("action_buttons")
    @Expose
    override val actionButtons: List<ButtonData>? = null
) : Serializable, VerticalSubtitlesData, ActionButtonsData
