/*
 * Stateless, so a single shared instance is reused wherever alerts need no reaction.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.AlertData

/**
 * Observer that ignores emitted alerts.
 */
class NoOpAlertObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAlertObserver<AlertData>()
    }
}
