package app.executors

import app.resources3.ListUtils
import kotlinx.coroutines.CoroutineDispatcher as d0
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Each dispatcher is built over the matching pool in ThreadPools, so it shares that pool's thread
 * and queue limits.
 */
object ExecutorDispatchers {

    val logDispatcher: d0 =
        ThreadPools.logsExecutor.asCoroutineDispatcher()

    val initDispatcher: d0 =
        ThreadPools.initExecutor.asCoroutineDispatcher()

    val trackingDispatcher: d0 =
        ThreadPools.trackingExecutor.asCoroutineDispatcher()
}
