/*
 * Describes one tab item of a tab snippet: an id, a click action, tab data and a mutable selection
 * flag. It also carries the tracking lists and tracking switches that TrackingProvider requires,
 * and it is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.base

import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

interface BaseMellaVioItem : TrackingProvider, Serializable {
    val id: String?
    val clickAction: ActionItemData?
    val tabData: MellaVioItemTabData?
    var isSelected: Boolean?
    override val appsFlyerTrackingDataList: List<TrackingData>?

    override val appsEventMetaDataList: List<TrackingData>?

    override val cleverTapTrackingDataList: List<TrackingData>?

    override val trackingDataList: List<TrackingData>?

    override var isTracked: Boolean
    override fun disableClickTracking(): Boolean
    override fun disableImpressionTracking(): Boolean
}
