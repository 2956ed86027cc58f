/*
 * Contract for adding and removing SearchActionListener login callbacks.
 */
package userlogin.events

interface UserLoggedInRegistry {
    fun removeCallback(userLoggedInCallBack: SearchActionListener)

    fun addCallback(userLoggedInCallBack: SearchActionListener)
}
