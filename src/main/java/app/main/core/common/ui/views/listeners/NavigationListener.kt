package app.main.core.common.ui.views.listeners

/**
 * What a plan page tells its host screen: the showcase (the page's guided highlight) was tapped,
 * and a login the page started began or ended its post-login handling.
 */
interface NavigationListener {
    fun onShowcaseClicked()
    fun onPostLoginStarted()
    fun onPostLoginFinished()
}
