/*
 * Runs as a background job that fetches pending sync items and checks each one against this
 * worker's simple class name. It reports retry if any item does not match, and success otherwise.
 */
package com.zomato.commons.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics2.CoreKit
import app.tracing.filter.StringMatcher

class PeriodicSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    var retryNeeded: Boolean = false
    var pendingItems: MutableList<StringMatcher> = mutableListOf()

    companion object {
        val className: String = PeriodicSyncWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        // A null result from the bridge is treated as an empty list, so the loop does nothing and
        // the work succeeds.
        pendingItems = CoreKit.getInstance().bridge.getPendingSyncItems() ?: mutableListOf()

        // Any item that does not accept this worker's name makes the work retry
        for (pendingSync in pendingItems) {
            val notMatchedClassName = !pendingSync.matches(className)
            // The non-short-circuit or means that once retryNeeded is true, later matches cannot
            // reset it.
            retryNeeded = retryNeeded or notMatchedClassName
        }

        return if (retryNeeded) Result.retry() else Result.success()
    }

}
