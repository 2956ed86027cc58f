/*
 * Three bounded pools whose threads above the core count stop after 10 idle seconds. A pool only
 * adds threads beyond its core once its queue is full.
 */
package app.executors

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPools {

    /**
     * One thread runs until 100 tasks are queued, then up to 3; beyond that, new tasks are
     * silently dropped.
     */
    val logsExecutor = ThreadPoolExecutor(
        1,                                   // core threads
        3,                                   // max threads
        10L, TimeUnit.SECONDS,               // keep alive
        LinkedBlockingQueue(100),           // queue
        NamedThreadFactory("logs"),
        ThreadPoolExecutor.DiscardPolicy()  // drop logs if overloaded
    )

    /**
     * With no core threads, one worker starts on demand and ends after 10 idle seconds; overflow
     * past 2 threads and 50 queued tasks throws RejectedExecutionException.
     */
    val initExecutor = ThreadPoolExecutor(
        0,                                   // core
        2,                                   // max
        10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(50),
        NamedThreadFactory("init-bg")
    )

    /**
     * One thread stays alive; overflow past 2 threads and 100 queued tasks throws
     * RejectedExecutionException.
     */
    val trackingExecutor = ThreadPoolExecutor(
        1,                                   // core
        2,                                   // max
        10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(100),
        NamedThreadFactory("tracking")
    )
}
