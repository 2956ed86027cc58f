/*
 * Scroll callback for horizontal snap lists that sends an impression for the item at the scrolled
 * position. It then sets isTracked on that item so later scrolls skip it. Type-47 snippets track
 * themselves, their top container and each child through the AppBridge tracker. Other items that
 * are TrackingProvider instances use AnalyticsTracker.instance.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListSnapVR
import app.tracking.analytics.AnalyticsTracker
import app.core.ui.atoms.tracking.TrackingProvider
import app.bridge.AppBridge
import app.ui.kit.lib.organisms.snippets.imagetext.type47.V2ImageTextSnippetType47View
import app.auth.social.ListUtils

class SnapTrackingListener : HorizontalListSnapVR.ScrollCallback {

    override fun onScrolled(revealPercent: Int, position: Int, data: HorizontalSnapRvData) {
        // Returns early when the data or its horizontalListItems is null.
        val items = data?.horizontalListItems.takeIf { data != null } ?: return
        // A null item at this position, or one that is not UniversalRvData, ends the call with
        // nothing tracked.
        val item =
            ListUtils.getItemAt(items, position) as? UniversalRvData ?: return

        if (item is V2ImageTextSnippetDataType47) {
            item.apply {
                with(V2ImageTextSnippetType47View) {
                    // The flag is set before the tracker is looked up, so with no bridge tracker
                    // the item is still marked and is not retried on later scrolls.
                    if (!isTracked) {
                        isTracked = true
                        AppBridge.bridge?.getTracker()?.let {
                            ListUtils.trackImpression(it, item)
                        }
                    }

                    val topContainerData = topContainer
                    if (topContainerData != null && !topContainerData.isTracked) {
                        topContainerData.isTracked = true
                        AppBridge.bridge?.getTracker()?.let {
                            ListUtils.trackImpression(
                                it,
                                topContainer
                            )
                        }
                    }

                    // Each child is cast to type 2 without a check, so a child of another type
                    // throws a ClassCastException. A child is marked only after its tracking
                    // attempt.
                    item.items?.forEach {
                        (it as V2ImageTextSnippetDataType2).apply {
                            if (isTracked.not()) {
                                AppBridge.bridge?.getTracker()?.let {
                                    ListUtils.trackImpression(
                                        it,
                                        this
                                    )
                                }
                                isTracked = true
                            }
                        }
                    }
                }
            }
        } else {
            // Items that are not type 47 are tracked only if they implement TrackingProvider; all
            // others are ignored.
            if (item is TrackingProvider && !item.isTracked) {
                ListUtils.trackImpression(AnalyticsTracker.instance, item)
                item.isTracked = true
            }
        }
    }
}
