package com.application.zomato.user.drawer

import androidx.fragment.app.FragmentActivity
import app.analytics2.SingleLiveEvent
import app.drawer.ui.DrawerClickHandler
import app.drawer.ui.DrawerViewModel

/**
 * Click handling of the side menu shown in [activity]; its sign-out event tells the drawer's host
 * (DrawerDataObserver passes it on to DrawerListener.onSignOut).
 */
class DrawerClickHandlerImpl(
    val activity: FragmentActivity?,
    val viewModel: DrawerViewModel?
) : DrawerClickHandler {
    private val signOutEvent = SingleLiveEvent<Void>()

    override fun getSignOutEvent(): SingleLiveEvent<Void> = signOutEvent
}
