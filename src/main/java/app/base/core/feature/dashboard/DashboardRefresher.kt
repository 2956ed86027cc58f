package app.base.core.feature.dashboard

/** Something that can reload the card dashboard (see DashboardRefreshAction). */
interface DashboardRefresher {
    fun refreshDashboard()
}
