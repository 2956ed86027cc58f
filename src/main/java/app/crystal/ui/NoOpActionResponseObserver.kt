package app.crystal.ui

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse

/**
 * Observer that ignores emitted action responses.
 */
class NoOpActionResponseObserver<T> : q8.r.t<T> {
    override fun Jm(value: T) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpActionResponseObserver<CrystalActionResponse>()
    }
}
