/*
 * Describes a collapsible timeline block for a list: an optional header, footer, timeline content
 * and bottom separator, read from JSON through the annotated fields. Its spacing and tracking
 * methods let the list place it and send at most one impression per instance.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2

import app.ui.json.holder.JsonHolder
import app.ui.provider.BaseSnippetData
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.utils.calculateBottomSpacing
import app.ui.utils.calculateLeftSpacing
import app.ui.utils.calculateRightSpacing
import app.ui.utils.calculateTopSpacing
import app.ui.tracking.events.trackImpression
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import java.io.Serializable

/**
 * Only fields marked with Expose and SerializedName map to JSON keys. isCollapsible defaults to
 * false and isExpanded to true, but both are nullable and mutable, so callers must handle null.
 */
data class TimelineDataType2(
    @Expose
    @SerializedName("is_collapsible")
    var isCollapsible: Boolean? = false,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = true,
    @Expose
    @SerializedName("header")
    val header: Header? = null,
    @Expose
    @SerializedName("footer")
    val footer: FooterType2? = null,
    @Expose
    @SerializedName("content")
    val content: TimelineDataType1? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("tracking_data")
    override val trackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList : List<TrackingData>?,
    override val appsFlyerTrackingDataList : List<TrackingData>?,
    override var isTracked: Boolean = false,
    override val appsEventMetaDataList: List<TrackingData>? = null,
) : CustomRecyclerViewData(16), Serializable, TrackingProvider, SpacingConfigurationHolder, UniversalRvData, BaseSnippetData{
    /**
     * Each side's spacing comes from the shared calculate helper for that side.
     */
    override fun getTopSpacing(): Int = calculateTopSpacing()

    override fun getBottomSpacing(): Int = calculateBottomSpacing()

    override fun getRightSpacing(): Int = calculateRightSpacing()

    override fun getLeftSpacing(): Int = calculateLeftSpacing()

    /**
     * Both click and impression tracking stay enabled.
     */
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false

    override fun trackImpression(position: Int) {
        // The flag is set before sending, so the item counts as tracked even when
        // JsonHolder.helper or its tracker is null and nothing is sent. The position argument is
        // unused.
        isTracked = true
        JsonHolder.helper?.getTracker()?.trackImpression(this)
    }

    /**
     * This stays true only until the first trackImpression call on this instance, which stops
     * repeat impressions.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

}
