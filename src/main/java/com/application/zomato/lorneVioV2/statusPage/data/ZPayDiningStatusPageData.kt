/*
 * Top-level status page response: a status string, postback params, header, snippet items, polling
 * data and bottom container, each null when its key is absent, plus the tracking fields inherited
 * from BaseTrackingData.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ZPayDiningStatusPageData(
    @[Expose SerializedName("status")]
    val status: String? = null,

    @[Expose SerializedName("postback_params")]
    val postbackParams: String? = null,

    @[Expose SerializedName("header")]
    val header: ZPayDiningStatusPageHeader? = null,

    @[Expose SerializedName("result")]
    val items: List<SnippetResponseData>? = null,

    @[Expose SerializedName("polling")]
    val polling: ZPayDiningStatusPollData? = null,

    @[Expose SerializedName("bottom_container")]
    val bottomContainer: ZPayDiningStatusPageBottomContainer? = null
) : BaseTrackingData(), Serializable {
    /**
     * status is a plain String, so values other than these three constants still parse and must be
     * handled by callers.
     */
    companion object Status {
        const val FAILURE = "failure"
        const val PENDING = "pending"
        const val SUCCESS = "success"
    }
}
