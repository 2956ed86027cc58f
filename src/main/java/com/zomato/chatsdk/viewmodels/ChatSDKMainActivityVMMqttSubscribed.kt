/*
 * After a fixed delay, this clears the disconnected state when a pending disconnect job is still
 * active.
 */
package com.zomato.chatsdk.viewmodels

import kotlinx.coroutines.delay
import app.ui.animation2.AttachmentDefaults

suspend fun ChatSDKMainActivityVM.mqttSubscribed() {
        delay(AttachmentDefaults.pollIntervalMillis)
        if (pendingMqttDisconnectJob?.isActive == true) {
            mqttDisconnectedLiveData.postValue(false)
        }
    }
