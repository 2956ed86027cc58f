/*
 * Invoked as a plain () -> Unit, each call is forwarded to DashboardRefresher.refreshDashboard,
 * exactly as DashboardRefreshAction does.
 */
package com.zomato.library.edition.dashboard

import app.base.core.feature.dashboard.DashboardRefresher

class DashboardRefreshFallbackAction(
    private val dashboardRefresher: DashboardRefresher
): () -> Unit {
    override fun invoke() = refreshViewModel()

    private fun refreshViewModel(){
        dashboardRefresher.refreshDashboard()
    }
}
