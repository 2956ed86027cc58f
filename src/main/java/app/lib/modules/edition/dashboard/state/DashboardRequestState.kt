package app.lib.modules.edition.dashboard.state

/**
 * Progress of one dashboard load (a month switch starts a fresh one): which of its pages have
 * answered.
 */
class DashboardRequestState {
    var firstPageLoaded: Boolean = false
    var nextPageLoaded: Boolean = false
}
