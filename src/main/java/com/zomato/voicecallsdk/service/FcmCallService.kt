/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and hands both to a
 * VoiceMessageHandler created in onCreate. A refreshed token is registered together with the
 * access token that the handler supplies.
 */
package com.zomato.voicecallsdk.service

import app.voice.push.VoiceMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

internal class FcmCallService : FirebaseMessagingService() {

    private var pushHandler: VoiceMessageHandler? = null

    override fun onCreate() {
        super.onCreate()
        pushHandler = VoiceMessageHandler()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushHandler?.handleRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        // The ?.let skips registration while the handler is still null.
        pushHandler?.let { it.registerDevice(fcmToken, it.getAccessToken()) }
    }
}
