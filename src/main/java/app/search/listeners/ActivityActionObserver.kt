/*
 * Reacts to any emission, ignoring its value, by opening the saved cart through the shared
 * handler, but only when the fragment has an activity and a handler is set.
 */
package app.search.listeners

import app.navigation.ActionHandlers
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import androidx.lifecycle.Observer

class ActivityActionObserver constructor(private val fragment: SearchV14Fragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // The fragment returns a null activity when it is not attached, so no cart opens without a
        // host.
        val activity = fragment.getActivity()
        if (activity != null) {
            val savedCartHandler = ActionHandlers.savedCartHandler
            if (savedCartHandler != null) {
                savedCartHandler.openSavedCart(
                    activity,
                    false,
                    "",
                )
            }
        }
    }
}
