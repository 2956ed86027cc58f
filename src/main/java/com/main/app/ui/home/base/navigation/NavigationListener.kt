package com.main.app.ui.home.base.navigation

/**
 * What a host screen passes on to the plan page it shows: the showcase was tapped, and the
 * post-login handling of a login the page started began or ended.
 */
interface NavigationListener {
    fun showcaseClicked()
    fun postLoginHandlingStarted()
    fun postLoginHandlingFinished()
}
