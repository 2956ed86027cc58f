/*
 * When invoked, reports an extension-code apply result to CartAnalytics along with whether
 * OrderUtils sees a legacy access token; as a () -> Unit it fits
 * ProMembershipTrackingHelper.executeAsync.
 */
package com.application.zomato.pro.membership.domain

import app.actions.api.CartAnalytics
import app.actions.api.OrderUtils

class TrackActivationExtensionCodeAppliedAction(
    private val code: String?,
    private val failureText: String?,
    private val success: Boolean,
    private val backendPageType: String?,
) : () -> Unit {

    override fun invoke() {
        val hasLegacyAccessToken = OrderUtils.hasLegacyAccessToken()
        CartAnalytics.trackExtensionCodeApplied(
            code,
            failureText,
            success,
            hasLegacyAccessToken,
            backendPageType
        )
    }
}
