package app.crystal.ui

import com.zomato.ui.atomiclib.data.AlertData

/**
 * Observer that ignores emitted alerts.
 */
class NoOpAlertObserver<T> : q8.r.t<T> {
    override fun Jm(value: T) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpAlertObserver<AlertData>()
    }
}
