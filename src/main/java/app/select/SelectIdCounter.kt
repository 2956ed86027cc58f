package app.select

import java.util.concurrent.atomic.AtomicLongFieldUpdater

/**
 * Counter whose [number] starts at 1 and is updated atomically through [updater].
 */
class SelectIdCounter {
    /**
     * Must stay a volatile Long named number, because the updater finds the field by name at
     * runtime.
     */
    @Volatile
    private var number = 1L

    companion object NUMBER {
        @JvmField
        val updater = AtomicLongFieldUpdater.newUpdater(SelectIdCounter::class.java, "number")
    }
}
