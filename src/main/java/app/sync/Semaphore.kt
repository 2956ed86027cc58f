/*
 * Permit contract: acquire may suspend the caller, while release never suspends.
 */
package app.sync

interface Semaphore {
    suspend fun acquire()
    fun release()
}
