/*
 * Holds an expandable timeline snippet parsed by Gson from the keys named in the annotations.
 * Spacing is set in code, and tracking fields come from the base class.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline

data class TimelineDataType1(
    @Expose @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,

    @Expose @SerializedName("timeline")
    val timeline: List<Timeline>? = null,

    @Expose @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null

): BaseTrackingData(), SpacingConfigurationHolder, UniversalRvData {
    /** Sent as a rebind payload to ask a shown timeline to toggle between expanded and collapsed. */
    companion object
}
