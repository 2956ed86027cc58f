package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import app.events.Event
import com.library.zomato.ordering.notifications.events.AppEventsNotifier

/**
 * Reloads the home list when an app-wide event is posted while the page is shown. The event that
 * was already there when the page started observing (handed over at once) does not reload it.
 */
class AppEventsObserver(private val fragment: HomeListFragment) : Observer<Event> {
    private val eventAtStart: Event? = AppEventsNotifier.getInstance().value

    override fun onChanged(value: Event) {
        if (value === eventAtStart) return
        fragment.loadInitialData()
    }
}
