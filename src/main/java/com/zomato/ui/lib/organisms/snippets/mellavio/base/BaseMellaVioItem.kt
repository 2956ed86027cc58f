package com.zomato.ui.lib.organisms.snippets.mellavio.base

import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

interface BaseMellaVioItem : TrackingProvider, Serializable {
    val id: String
    val clickAction: ActionItemData?
    val tabData: MellaVioItemTabData
    var isSelected: Boolean?
    override val appsFlyerTrackingDataList: List<TrackingData>?
        get() = null

    override val appsEventMetaDataList: List<TrackingData>?
        get() = null

    override val cleverTapTrackingDataList: List<TrackingData>?
        get() = null

    override val trackingDataList: List<TrackingData>?
        get() = null

    /**
     * There is no default here, so each implementer must hold its own mutable tracked state.
     */
    override var isTracked: Boolean
    /**
     * Clicks and impressions are tracked unless an implementer overrides these to return true.
     */
    override fun disableClickTracking(): Boolean = false
    override fun disableImpressionTracking(): Boolean = false
}
