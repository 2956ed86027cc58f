/*
 * Holds the lower section of an order-history type-2 snippet, parsed by Gson: a title, three
 * subtitles, a button list and a rating container. Only the title and first subtitle are visible
 * through TitleSubtitleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData to satisfy the interface, while subtitle2 and
 * subtitle3 are extra properties. Any absent key leaves its property null.
 */
data class OrderHistorySnippetType2BottomContainer(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        @SerializedName("buttons") @Expose val buttons: List<ButtonData>? = null,
        @SerializedName("rating_container") @Expose val ratingContainer: OrderHistoryType2RatingContainer? = null
) : TitleSubtitleProvider, Serializable
