/*
 * Gives access to the one-shot sign-out event that drawer observers subscribe to.
 */
package app.drawer.ui

import app.analytics2.SingleLiveEvent

interface DrawerClickHandler {
    fun getSignOutEvent(): SingleLiveEvent<Void>
}
