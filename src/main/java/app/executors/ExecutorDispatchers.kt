package app.executors

import app.resources3.ListUtils
import qa.a.d0
import qa.a.v0

/**
 * Each dispatcher is built over the matching pool in ThreadPools, so it shares that pool's thread
 * and queue limits.
 */
object ExecutorDispatchers {

    val logDispatcher: d0 =
        ListUtils.createScope(v0(ThreadPools.logsExecutor))

    val initDispatcher: d0 =
        ListUtils.createScope(v0(ThreadPools.initExecutor))

    val trackingDispatcher: d0 =
        ListUtils.createScope(v0(ThreadPools.trackingExecutor))
}
