/*
 * When invoked, sends a share_snippet_copy_tap event through ListUtils and AnalyticsTracker with
 * the provider's tracking data; a null provider is passed on unchanged.
 */
package com.application.zomato.pro.membership.domain

import app.core.ui.atoms.tracking.TrackingProvider
import app.auth.social.ListUtils
import app.tracking.analytics.AnalyticsTracker

class TrackShareSnippetCopyTapAction(
    private val trackingDataProvider: TrackingProvider?,
) : () -> Unit {

    override fun invoke() {
        ListUtils.trackEvent(
            AnalyticsTracker.instance,
            trackingDataProvider,
            "share_snippet_copy_tap"
        )
    }
}
