package com.zomato.chatsdk.repositories

suspend fun ChatSDKMainActivityRepo.deleteExpiredFailedMessage(timestamp: Long) {
    failedMessageDao?.let { dao ->
        dao.deleteFailedMessagesBefore(timestamp)
    }
    // Runs even when there is no DAO to remove older failed messages.
    deleteExpiredMedia()
}
