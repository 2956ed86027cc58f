package app.cleanup

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Clean-up run when the user's context changes (a new location, a logout): every cache that holds
 * context-bound data registers how it is cleared, and [clean] clears them all.
 */
object ZAppCleanup {

    private val cleaners = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun register(cleaner: Runnable) {
        cleaners.addIfAbsent(cleaner)
    }

    @JvmStatic
    fun clean() {
        for (cleaner in cleaners) cleaner.run()
    }

    /** The logout path's name for [clean]. */
    @JvmStatic
    fun cleanup() = clean()
}
