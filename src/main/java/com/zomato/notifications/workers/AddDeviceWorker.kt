package com.zomato.notifications.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics2.EventTracker
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.zomato.commons.logging.ZCrashLogger

/**
 * Registers this device for push messages: hands the device's Firebase push token to the
 * CleverTap push channel (the logout does the reverse). Queued at start, after a login and after a
 * logout, to run once a network connection is available; without a token or a CleverTap client
 * yet, it is retried with back-off.
 */
class AddDeviceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            val cleverTap = EventTracker.cleverTapApi
            if (token.isNullOrEmpty() || cleverTap == null) {
                Result.retry()
            } else {
                cleverTap.pushFcmRegistrationId(token, true)
                Result.success()
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            Result.retry()
        }
    }

    companion object {
        /** The unique work name: a newer registration replaces one still queued. */
        const val WORK_NAME = "add_device"
        const val uniqueWorkName = WORK_NAME
    }
}
