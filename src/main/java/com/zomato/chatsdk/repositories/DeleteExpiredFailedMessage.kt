/*
 * Returns a Job on an IO coroutine in the repo scope that deletes failed messages before
 * timestamp, then runs deleteExpiredMedia.
 */
package com.zomato.chatsdk.repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ChatSDKMainActivityRepo.deleteExpiredFailedMessage(timestamp: Long) = scope.launch(Dispatchers.IO) {
    failedMessageDao?.let { dao ->
        dao.deleteFailedMessagesBefore(timestamp)
    }
    // Runs even when the DAO is null.
    deleteExpiredMedia()
}
