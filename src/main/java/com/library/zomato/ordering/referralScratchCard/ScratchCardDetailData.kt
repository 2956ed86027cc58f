/*
 * Carries a scratch card's full state. Gson fills the annotated fields from keys such as amount,
 * bottom_container, data, snippet_data and scratch_threshold. The four leading var fields have no
 * Expose or SerializedName annotation and are mutable, so they can be assigned after construction.
 * Its bottomContainer field nests ScratchCardBottomContainer.
 */
package com.library.zomato.ordering.referralScratchCard

import com.library.zomato.ordering.referralScratchCard.data.ScratchSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * amount defaults to 0 and every other field defaults to null, so callers must treat a missing
 * amount and a zero amount alike. revealedData is read from the JSON key "data", not from a key
 * matching its name. The class extends BaseTrackingData and implements Serializable.
 */
data class ScratchCardDetailData(

    var overlayContainer: OverlayContainerData? = null,
    var copyContainer: ScratchCardCopyContainer? = null,
    var scratchCardSnippetData: V2ImageTextSnippetDataType40? = null,
    var piggybackNetworkData: Any? = null,

    @SerializedName("amount")
    @Expose
    val amount: Int? = 0,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ScratchCardBottomContainer? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    @SerializedName("data")
    @Expose
    val revealedData: RevealedStateDataContainer? = null,

    @SerializedName("snippet_data")
    @Expose
    val snippetData: ScratchSnippetData? = null,

    @SerializedName("scratch_threshold")
    @Expose
    val scratchThreshold: Int? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null

): BaseTrackingData(), Serializable
