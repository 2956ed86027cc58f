/*
 * Top-level data for a type 6 view-pager snippet. It groups the top, middle and bottom containers
 * with an action type, and lets impression tracking be switched off for each instance.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import app.ui.kit.base.tracking.impression.contract.ImpressionTrackingControl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ViewPagerSnippetType6Data(
    @Expose @SerializedName("top_container") val topContainer: ViewPagerSnippetType6TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
    @Expose @SerializedName("action_type") val actionType: String? = null,
    var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), Serializable, UniversalRvData, ImpressionTrackingControl {

    /**
     * Reports the mutable flag. It has no JSON annotations, so it stays false unless code passes
     * or sets it.
     */
    override fun disableImpressionTracking() = disableImpressionTracking
}
