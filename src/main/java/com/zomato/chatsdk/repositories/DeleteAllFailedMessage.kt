/*
 * Clears all stored failed messages, or does nothing when the DAO is null.
 */
package com.zomato.chatsdk.repositories

suspend fun ChatSDKMainActivityRepo.deleteAllFailedMessage() {
    failedMessageDao?.let { dao ->
        dao.deleteAllFailedMessages()
    }
}
