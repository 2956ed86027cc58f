package com.library.zomato.ordering.notifications.events

import androidx.lifecycle.MutableLiveData
import app.events.Event

/**
 * App-wide events the open pages react to (for example the user signed in or out): the last
 * event posted. A page observing it gets that last event at once, then each new one.
 */
class AppEventsNotifier private constructor() : MutableLiveData<Event>() {

    /** Posts [event] to the observers (from any thread). */
    fun notifyEvent(event: Event) {
        postValue(event)
    }

    companion object {
        private val notifier: AppEventsNotifier by lazy { AppEventsNotifier() }

        @JvmStatic
        fun getInstance(): AppEventsNotifier = notifier
    }
}
