/*
 * LiveData observer that unwraps Event values and calls its handler only with content not yet
 * handled.
 */
package app.payments.upi.common

import androidx.lifecycle.Observer

class EventObserver<T>(private val onUnhandledContent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let(onUnhandledContent)
    }
}
