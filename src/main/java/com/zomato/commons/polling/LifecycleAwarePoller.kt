package com.zomato.commons.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repeats [doWork] until the poll is over, then hands the last result to the [Callback].
 *
 * After each result, [nextIntervalDelayInMillis] is asked for the wait before the next poll (it
 * sees every result, so subclasses publish intermediate states there) and [shouldContinuePolling]
 * whether to go on. Polling ends, with [Callback.onResponse] of that result, when
 * shouldContinuePolling says no or no delay is given; it ends with [Callback.onFailure] when
 * doWork throws; [explicitStop] ends it silently.
 *
 * With a lifecycle owner, polling pauses while the owner is stopped, resumes on start (after
 * [onPollerReStarted] with the last result) and stops when the owner is destroyed.
 */
abstract class LifecycleAwarePoller<T> {

    interface Callback<in T> {
        fun onResponse(response: T?)
        fun onFailure(exception: Exception?)
    }

    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private var callback: Callback<in T>? = null
    private var owner: LifecycleOwner? = null
    private var paused = false
    private var lastResponse: T? = null

    /** Dispatcher doWork runs on; blocking network calls are allowed there. */
    protected open val workDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Dispatcher the loop and the callbacks run on. */
    protected open val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main

    abstract suspend fun doWork(): T?

    /** Wait before the next poll; null ends polling. Called with every result. */
    abstract fun nextIntervalDelayInMillis(data: T?): Long?

    abstract fun shouldContinuePolling(data: T?): Boolean

    /** Called when a poll run begins through explicitStart. */
    open fun onPollerStarted() {}

    /** Called when polling resumes after the lifecycle owner was stopped. */
    open fun onPollerReStarted(lastResponse: T?) {}

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> if (job?.isActive == true) {
                paused = true
                job?.cancel()
            }
            Lifecycle.Event.ON_START -> if (paused) {
                paused = false
                onPollerReStarted(lastResponse)
                launchLoop()
            }
            Lifecycle.Event.ON_DESTROY -> explicitStop()
            else -> Unit
        }
    }

    /** Starts polling afresh (stopping any run in progress). */
    fun explicitStart(lifecycleOwner: LifecycleOwner? = null, callback: Callback<in T>? = null) {
        explicitStop()
        this.callback = callback
        scope = CoroutineScope(SupervisorJob() + callbackDispatcher)
        onPollerStarted()
        owner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
        launchLoop()
    }

    /** Stops polling; no callback is called afterwards. */
    fun explicitStop() {
        owner?.lifecycle?.removeObserver(lifecycleObserver)
        owner = null
        paused = false
        job = null
        scope?.cancel()
        scope = null
        callback = null
    }

    fun isPolling(): Boolean = job?.isActive == true

    private fun launchLoop() {
        val s = scope ?: return
        job = s.launch {
            while (true) {
                val result: T? = try {
                    withContext(workDispatcher) { doWork() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    finish { it.onFailure(e) }
                    return@launch
                }
                lastResponse = result
                val wait = nextIntervalDelayInMillis(result)
                if (wait == null || !shouldContinuePolling(result)) {
                    finish { it.onResponse(result) }
                    return@launch
                }
                delay(wait)
            }
        }
    }

    private fun finish(deliver: (Callback<in T>) -> Unit) {
        val cb = callback
        explicitStop()
        cb?.let(deliver)
    }
}
