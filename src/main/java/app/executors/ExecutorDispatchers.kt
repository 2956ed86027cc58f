/*
 * Wraps the logging, initialization and tracking pools from ThreadPools as coroutine dispatchers,
 * so coroutines launched on each run on that pool's named threads.
 */
package app.executors

import app.resources3.ListUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object ExecutorDispatchers {

    val logDispatcher: CoroutineDispatcher =
        ThreadPools.logsExecutor.asCoroutineDispatcher()

    val initDispatcher: CoroutineDispatcher =
        ThreadPools.initExecutor.asCoroutineDispatcher()

    val trackingDispatcher: CoroutineDispatcher =
        ThreadPools.trackingExecutor.asCoroutineDispatcher()
}
