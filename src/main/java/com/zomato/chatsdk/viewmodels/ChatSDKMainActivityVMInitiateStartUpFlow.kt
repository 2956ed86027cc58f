/*
 * Drives the chat screen's start-up as four gated stages of IO-dispatcher jobs, each joined before
 * its outcome is judged. Every stage logs its status with the current time, the time since the
 * previous stage and the time since loaderVisibleTime. A failed stage posts to a LiveData and ends
 * the flow. Passing all four posts true to mqttConnectedLiveData and logs the formatted total
 * duration.
 */
package com.zomato.chatsdk.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import chat.support.analytics.ChatErrorReporter

// Runs the start-up steps in order, logging each step's timing and stopping at the first failure.
suspend fun ChatSDKMainActivityVM.initiateStartUpFlow(loaderVisibleTime: Long) {
        coroutineScope{
            // Both tokens are fetched in parallel, and awaitAll keeps input order, so index 0 is
            // the access token result and index 1 is the payload token result.
            val step0Results = listOf(
                async(Dispatchers.IO) { fetchAccessTokenJob() },
                async(Dispatchers.IO) { fetchPayloadTokenJob() }
            ).awaitAll()
            // Anything other than true, including false or null, counts as a failure.
            val stepZeroStatus =
                if (step0Results.getOrNull(0) == true && step0Results.getOrNull(1) == true) "STEP_0_DONE" else "STEP_0_FAILED"
            // For this first entry, time_taken and total_time_since_start hold the same value,
            // since both are measured from loaderVisibleTime.
            val curr_time1 = System.currentTimeMillis()
            ChatErrorReporter.logEvent(
                stepZeroStatus,
                hashMapOf(
                    "current_time" to curr_time1.toString(),
                    "time_taken" to (curr_time1 - loaderVisibleTime).toString(),
                    "total_time_since_start" to
                            (curr_time1 - loaderVisibleTime).toString()
                )
            )
            // A token failure is reported by posting 4 to errorLiveData, while the later stages
            // post 1 to unreadCountLiveData.
            if (stepZeroStatus == "STEP_0_FAILED") {
                errorLiveData.postValue(4)
                return@coroutineScope
            }

            val conversationConfig = async(Dispatchers.IO) { getConversationConfig() }
            val chatConfig=async(Dispatchers.IO){getPubSubConfig()}
            // App config starts now but is awaited only in stage three, so its fetch overlaps
            // stages one and two.
            val appConfig=async(Dispatchers.IO){getAppConfig()}
            val step1Results=listOf(conversationConfig,chatConfig).awaitAll()
            val stepOneStatus = if (step1Results.getOrNull(0) == true && step1Results.getOrNull(1) == true) "STEP_1_DONE"
                                else "STEP_1_FAILED"
            val curr_time2 = System.currentTimeMillis()
            ChatErrorReporter.logEvent(
                stepOneStatus,
                hashMapOf(
                    "current_time" to curr_time2.toString(),
                    "time_taken" to (curr_time2 - curr_time1).toString(),
                    "total_time_since_start" to
                            (curr_time2 - loaderVisibleTime).toString()
                )
            )
            // An early return still suspends until the app config job finishes, because
            // coroutineScope waits for all of its children.
            if (stepOneStatus == "STEP_1_FAILED") {
                unreadCountLiveData.postValue(1)
                return@coroutineScope
            }

            // The MQTT subscription is requested while messages load in the background, and the
            // stage's outcome depends only on getMessages.
            val getMessages=async(Dispatchers.IO){getMessagesJob()}
            mqttSubscriber.subscribe(initData?.mqttAuthData, initData?.mqttTopicList())
            val step2Result = if(getMessages.await()) "STEP_2_DONE" else "STEP_2_FAILED"

            val curr_time3 = System.currentTimeMillis()
            ChatErrorReporter.logEvent(
                step2Result,
                hashMapOf(
                    "current_time" to curr_time3.toString(),
                    "time_taken" to (curr_time3 - curr_time2).toString(),
                    "total_time_since_start" to
                            (curr_time3 - loaderVisibleTime).toString()
                )
            )
            if (step2Result == "STEP_2_FAILED") {
                unreadCountLiveData.postValue(1)
                return@coroutineScope
            }

            val addLocalMyMessages=async(Dispatchers.IO){addLocallyFailedMessages()}
            val step3Results=listOf(addLocalMyMessages,appConfig).awaitAll()
            // Stage three succeeds on the app config result alone; the locally failed messages
            // result is only logged, as "failed" when it is null.
            val stepThreeStatus = if (step3Results.getOrNull(1) == true) "STEP_3_DONE"
                                    else "STEP_3_FAILED"
            val curr_time4 = System.currentTimeMillis()
            ChatErrorReporter.logEvent(
                stepThreeStatus,
                hashMapOf(
                    "current_time" to curr_time4.toString(),
                    "time_taken" to (curr_time4 - curr_time3).toString(),
                    "total_time_since_start" to
                            (curr_time4 - loaderVisibleTime).toString(),
                    "number_of_failed_messages" to (step3Results.getOrNull(0)?.toString() ?: "failed")
                )
            )
            if (stepThreeStatus == "STEP_3_FAILED") {
                unreadCountLiveData.postValue(1)
                return@coroutineScope
            }

            mqttConnectedLiveData.postValue(true)
            val totalTime = System.currentTimeMillis() - loaderVisibleTime
            // For example, 3,723,456 ms gives hour 1, minutes 62.0576 % 60 = 2, seconds 3723.456 %
            // 60 = 3 and millis 456, which formats to "01:02:03:456". A non-positive total gets
            // the fixed "00:00" instead.
            val timeStr=
                if(totalTime<=0L){
                    "00:00"
                } else{
                val hour=totalTime/1000.0/3600
                val minutes=totalTime/1000.0/60%60
                val seconds=totalTime/1000.0%60
                val millis=totalTime%1000.0
                "%02d:%02d:%02d:%03d".format(
                    hour.toInt(),
                    minutes.toInt(),
                    seconds.toInt(),
                    millis.toInt()
                )
            }
            // startUpCount is sent as text alongside the formatted duration.
            ChatErrorReporter.logChatWindowLoaded(
                "CHAT_WINDOW_LOADED",
                duration = timeStr,
                startCount = startUpCount.toString()
            )

        }
    }
