package com.zomato.notifications.messaging

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.notifications.pipeline.NotificationPipeline
import app.voice.push.VoiceMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.workers.AddDeviceWorker
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The app's push receiver: a voice-call push rings through the call SDK; every other push becomes a
 * [NotificationPayload] and goes through the [NotificationPipeline]. A new push token queues the
 * device registration again.
 */
class NotificationMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (isVoiceCallPush(remoteMessage.data) && VoiceMessageHandler().handleRemoteMessage(this, remoteMessage)) return
        NotificationPipeline.process(this, toPayload(remoteMessage))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val request = OneTimeWorkRequest.Builder(AddDeviceWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(AddDeviceWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        /** Twilio's call pushes carry their message type under this key. */
        private const val VOICE_MESSAGE_TYPE = "twi_message_type"

        @JvmStatic
        fun isVoiceCallPush(data: Map<String, String>) = data.containsKey(VOICE_MESSAGE_TYPE)

        /**
         * The push as the channel handlers read it. Its data map may carry "channel_id", a
         * "metadata" JSON object of strings and "skip_in_app_handling"; a notification part of the
         * message fills a missing title, message, link and channel.
         */
        @JvmStatic
        fun toPayload(remoteMessage: RemoteMessage): NotificationPayload {
            val data = HashMap(remoteMessage.data)
            remoteMessage.notification?.let { n ->
                n.title?.let { data.putIfAbsent("title", it) }
                n.body?.let { data.putIfAbsent("message", it) }
                n.link?.let { data.putIfAbsent("deeplink", it.toString()) }
                n.channelId?.let { data.putIfAbsent("channel_id", it) }
            }
            return NotificationPayload(
                data = data,
                channelId = data["channel_id"],
                metadata = parseMetadata(data["metadata"]),
                skipInAppHandling = data["skip_in_app_handling"].toBoolean()
            )
        }

        private fun parseMetadata(json: String?): Map<String, String>? {
            if (json.isNullOrEmpty()) return null
            return try {
                val obj = JSONObject(json)
                obj.keys().asSequence().associateWith { obj.optString(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
