/*
 * Sends the dynamic request for url through postDynamicRequest. A null params becomes an empty map
 * and a null body an empty JsonObject, so the service never gets nulls. The raw Retrofit response
 * comes back unchecked, leaving error handling to the caller.
 */
package com.zomato.chatsdk.repositories

import com.google.gson.JsonObject
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent

suspend fun ChatSDKMainActivityRepo.postDynamicRequestForCall(
    url:String, requestActionContent: RequestActionContent
): retrofit2.Response<com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse> {
    val params = requestActionContent.params?:HashMap<String, String>()
    val body = requestActionContent.body?:JsonObject()
    return chatCoreApiService.postDynamicRequest(url, params,body)
}
