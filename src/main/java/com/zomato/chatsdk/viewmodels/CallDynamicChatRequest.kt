/*
 * Sends the request through the repository and posts the second element of its result to
 * dynamicResponseLiveData, or null when the repository returns null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

suspend fun ChatSDKMainActivityVM.callDynamicChatRequest(
    requestActionContent: RequestActionContent
) {
    dynamicResponseLiveData.postValue(repository.callDynamicRequest(requestActionContent)?.second)
}
