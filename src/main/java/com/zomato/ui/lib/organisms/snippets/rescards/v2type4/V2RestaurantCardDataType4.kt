/*
 * Snippet model for the type-4 restaurant card, holding a title, two subtitles, a BottomContainer,
 * a right-side BlockContainerData, trailing blocks and a button. Each of these is nullable and
 * defaults to null when its JSON key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTrailingBlockData

/**
 * slideOutBlocks has no SerializedName or Expose, so no JSON key is mapped to it, and it starts as
 * true.
 */
data class V2RestaurantCardDataType4(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle1") @Expose var subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("bottom_container") @Expose var bottomContainer: BottomContainer? = null,
    @SerializedName("right_block") @Expose val rightBlock: BlockContainerData? = null,
    @SerializedName("trailing_blocks") @Expose var trailingBlocks: List<ZTrailingBlockData>? = null,
    var slideOutBlocks: Boolean = true,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
