/*
 * A stateless observer, so one shared instance serves every registration.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse

/**
 * Observer that ignores emitted action responses.
 */
class NoOpActionResponseObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpActionResponseObserver<CrystalActionResponse>()
    }
}
