/*
 * Registers the device's FCM token with the chat backend through the notification manager's API
 * service. Any exception thrown while building or sending the request is logged and swallowed, so
 * callers never see a failure.
 */
package com.zomato.chatsdk.notification

import chat.notification.SupportNotificationManager
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.chatcorekit.network.request.FCMTokenRequestBody

object ChatSdkNotificationUtil {

    suspend fun sendNotificationTokenToServer(deviceId: String, fcmToken: String, appType: String, appVersion: String) {
        val chatApiService = SupportNotificationManager.chatApiService
        try {
            val fcmTokenRequestBody = FCMTokenRequestBody(deviceId, fcmToken, "android", 1, appType, appVersion)
            chatApiService.addFcmToken(fcmTokenRequestBody)
        } catch (ex: Exception) {
            ChatErrorReporter.logException(ex, true)
        }
    }
}
