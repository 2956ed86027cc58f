package userlogin.events

/**
 * A callback told when the user finishes signing in (registered with [UserLoggedInManager]), so
 * a screen can replay the action that needed a login.
 */
interface SearchActionListener {
    fun userHasLoggedIn()
}
