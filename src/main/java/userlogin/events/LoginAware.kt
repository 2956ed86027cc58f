package userlogin.events

/** Told when the user logs in while the screen is open. */
interface LoginAware {
    fun onUserLogin()
}
