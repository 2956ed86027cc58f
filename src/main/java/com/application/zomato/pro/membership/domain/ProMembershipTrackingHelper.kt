package com.application.zomato.pro.membership.domain

import app.commons.analytics.base.helpers.contracts.BaseTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs membership tracking blocks in the background, swallowing and printing any failure.
 */
object ProMembershipTrackingHelper : BaseTrackingHelper {

    fun executeAsync(block: () -> Unit) {
        // GlobalScope ties this job to no lifecycle, so it may outlive the caller.
        GlobalScope.launch(Dispatchers.Default) {
            // Failures are only printed and never rethrown, so callers cannot see them.
            try { block() } catch (t: Throwable) { t.printStackTrace() }
        }
    }
}
