package core.feature.main.navigation.ui.common.listeners

/**
 * What the plan page's host screen does for the page it shows: its loading, content and error
 * states, and a reload of the plans once they changed (a purchase or a gold status change).
 */
interface NavigationListener {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun onPlanUpdated()
}
