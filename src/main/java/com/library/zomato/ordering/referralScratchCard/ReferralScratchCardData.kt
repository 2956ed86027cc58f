/*
 * Gson model of a scratch-card response body, holding snippet results and header data, each null
 * when its key is absent, and Serializable so it can travel in a Bundle.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralScratchCardData (

    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("header_data") @Expose val headerData : ReferralScratchHeaderData? = null
) : Serializable, BaseTrackingData()
