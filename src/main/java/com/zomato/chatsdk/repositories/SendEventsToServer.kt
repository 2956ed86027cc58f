/*
 * Sends receipt events to the server through the repository's API service, passing a retry count
 * of 3 to the base response converter.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import chat.support.analytics.ChatErrorReporter

internal suspend fun ChatSDKMainActivityRepo.sendEventsToServer(eventsMap: HashMap<String, Map<String, List<String>>>) {
    try {
        ChatCoreBaseResponse.baseResponseTypeConverterWithRetry({
            chatCoreApiService.postEventReceipts(ReceiptsEventsBody(eventsMap))
        }, 3)
    } catch (e: Exception) {
        // Failures are reported here rather than rethrown, so a failed send does not throw to the
        // caller.
        ChatErrorReporter.logException(e, true)
    }
}
