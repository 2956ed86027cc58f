/*
 * Runs as a WorkManager job that checks whether the bookmarks data manager reports its sync as
 * completed, logs the outcome, and reports success if so or asks for a retry otherwise.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.analytics.AnalyticsTracker
import app.jumbo.core.tracking.BookmarksDataManager

class JumboDataSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        AnalyticsTracker.log(logTag,"running jumbo data sync service")

        if (BookmarksDataManager.getInstance().isSyncCompleted) {
            AnalyticsTracker.log(logTag,"on sync completed in JumboDataSyncService")
            return Result.success()
        }
        AnalyticsTracker.log(logTag,"on sync failed in JumboDataSyncService")
        // A retry result makes WorkManager run doWork again later under its backoff policy.
        return Result.retry()
    }

    companion object {
        var logTag: String = "JumboDataSyncWorker"
    }
}
