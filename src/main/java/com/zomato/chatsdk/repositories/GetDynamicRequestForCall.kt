/*
 * Sends the dynamic request for url through getDynamicRequest, passing the action's params or an
 * empty map when they are null, and returns the raw Retrofit response without checking its status.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

suspend fun ChatSDKMainActivityRepo.getDynamicRequestForCall(
    url:String, requestActionContent: RequestActionContent
): retrofit2.Response<com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse> {
        val params = requestActionContent.params?:HashMap<String, String>()
        return chatCoreApiService.getDynamicRequest(url, params)


}
