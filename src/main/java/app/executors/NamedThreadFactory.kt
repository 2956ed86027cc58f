/*
 * Thread factory that names threads as prefix, pool number and a running thread count, and creates
 * non-daemon, normal-priority threads.
 */
package app.executors

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    /**
     * This counter belongs to each instance and is read once, so the pool number is always 1, as
     * in logs-1-thread-1, logs-1-thread-2.
     */
    private val poolNumber = java.util.concurrent.atomic.AtomicInteger(1)
    private val threadNumber = java.util.concurrent.atomic.AtomicInteger(1)
    private lateinit var group: ThreadGroup
    private lateinit var namePrefix: String

    init {
        // Threads join the security manager's group if one is installed, otherwise the creating
        // thread's group.
        val s = System.getSecurityManager()
        group =
            if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        namePrefix = "$prefix-${poolNumber.getAndIncrement()}-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        // A stack size of 0 leaves the platform default.
        val t = Thread(
            group,
            r,
            namePrefix + threadNumber.getAndIncrement(),
            0
        )
        // New threads inherit daemon status and priority from their creator, so both are reset
        // here.
        if (t.isDaemon) t.isDaemon =
            false
        if (t.priority != Thread.NORM_PRIORITY) t.priority =
            Thread.NORM_PRIORITY
        return t
    }
}
