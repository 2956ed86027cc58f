/*
 * Saves user preferences with one API call plus retries and a timer, and reports a single outcome
 * to a weakly held callback. savePreferences builds the full URL, starts the timer coroutine and
 * runs attempt 1. Either the timer or attempt 1's result decides which callback runs. The shared
 * completed flag records that the timer fired. After that, results are not reported.
 */
package com.library.zomato.ordering.preferences.domain

import app.http.NetworkConfig
import app.sdk.util.SessionPrefs as PreferencesManager
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

class UserPreferenceSaveHelper(val callbackRef: WeakReference<Callback>) {
    val maxRetries = 6
    val retryDelaySeconds = 2L
    val apiService = RetrofitHelper.createService(PreferencesApiService::class.java)
    /**
     * Only the timer sets this, and nothing here resets it, so after a timeout on this instance no
     * later result reaches the callback.
     */
    val completed = AtomicBoolean(false)

    interface Callback {
        fun onTimeout()
        suspend fun onRetry()
        fun onFailure()
    }

    suspend fun savePreferences(apiCallActionData: ApiCallActionData, hashMap: HashMap<String, Any>) {
        coroutineScope {
            val url = NetworkConfig.getBaseUrl() + apiCallActionData.url

            // Sets a timeout for the complete operation
            val timeoutJob = launch {
                // The whole operation gets retryDelaySeconds (2 s) before onTimeout fires and the
                // reference is cleared.
                delay(TimeUnit.SECONDS.toMillis(retryDelaySeconds))
                completed.set(true)
                callbackRef.get()?.onTimeout()
                callbackRef.clear()
            }

            // coroutineScope waits for this call and its retries, and also for the timer unless
            // one of the lambdas cancelled it.
            makeCall(
                data = apiCallActionData,
                url = url,
                body = hashMap,
                attempt = 1,
                onRetry = {
                    if (!completed.get()) {
                        timeoutJob.cancel()
                        callbackRef.get()?.onRetry()
                    }
                },
                onFailure = {
                    if (!completed.get()) {
                        timeoutJob.cancel()
                        callbackRef.get()?.onFailure()
                    }
                }
            )
        }
    }

    suspend fun makeCall(
        data: ApiCallActionData,
        url: String,
        body: HashMap<String, Any>,
        attempt: Int,
        onRetry: suspend () -> Unit = {},
        onFailure: suspend () -> Unit = {}
    ) {
        // Attempts count from 1, so a failureRetryCount of 3 allows attempts 1 to 3; null falls
        // back to maxRetries (6).
        if (attempt > (data.failureRetryCount ?: maxRetries)) {
            return
        }

        if (attempt > 1) {
            // Backoff doubles: attempt 2 waits 2 s, attempt 3 waits 4 s, attempt 6 waits 32 s.
            val delaySeconds = 2.0.pow(attempt - 1).toLong()
            delay(TimeUnit.SECONDS.toMillis(delaySeconds))
        }

        // Set once a failed attempt has been reported; the next attempt then follows
        var shouldRetry = false
        try {
            val response = apiService.savePreferences(url, body)
            if (response.status != "success") {
                onFailure()
                shouldRetry = true
            } else {
                // A "success" status notifies through the onRetry lambda.
                onRetry()

                if (response.autoApplyVegFilter == true) {
                    val selectedFilters = PreferencesManager.getSelectedFilters()
                    (selectedFilters as HashSet<String>).add("veg")
                    PreferencesManager.setSelectedFilters(selectedFilters)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled scope stops here instead of counting as a failed attempt and
            // retrying.
            throw e
        } catch (e: Exception) {
            onFailure()
            shouldRetry = true
            ZCrashLogger.logException(e)
        } finally {
            if (shouldRetry) {
                // The recursive call passes no lambdas, so only attempt 1 can notify the callback.
                makeCall(data, url, body, attempt + 1)
            }
        }
    }
}
