package com.application.zomato.app

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.zomato.language.data.StaticMessageDbWrapper

/**
 * The periodic background sync scheduled by [ZomatoApp.schedulePeriodicSync]: it reloads the
 * stored static strings into the in-memory overrides, so a long-running process picks up strings
 * written by an earlier fetch.
 */
class PeriodicSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val stored = StaticMessageDbWrapper.getStaticStrings()
        if (stored.isNotEmpty()) {
            app.core.ui.common.vernacular.VernacularStrings.addOverrides(stored)
        }
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "periodic_sync"
    }
}
