/*
 * Function object taking no arguments: each invocation forwards to the injected DashboardRefresher
 * to refresh the dashboard, returning nothing.
 */
package com.zomato.library.edition.dashboard

import app.base.core.feature.dashboard.DashboardRefresher

class DashboardRefreshAction(
    private val dashboardRefresher: DashboardRefresher
): () -> Unit {
    override fun invoke() = refreshViewModel()

    private fun refreshViewModel(){
        dashboardRefresher.refreshDashboard()
    }
}
