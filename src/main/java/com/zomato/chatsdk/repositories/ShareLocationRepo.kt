/*
 * Requests a location image for a latitude, longitude and conversation through the location API. A
 * response counts as successful only when its data is present, its success flag is true and its
 * url is non-empty; anything else becomes an error response.
 */
package com.zomato.chatsdk.repositories

import chat.repository.BaseRepository
import chat.support.network.LocationApi
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import chat.utils.StringUtils

class ShareLocationRepo(private val locationService: LocationApi) : BaseRepository() {

    suspend fun getLocationImage(latitude: Double, longitude: Double, conversationID: String) : ChatCoreBaseResponse<LocationImageResponse> {
        var response: ChatCoreBaseResponse<LocationImageResponse>? = null
        try {
            response = executeRequest { locationService.getLocationImage(latitude, longitude, conversationID) }
            // Analytics & Error handling
            response.data?.let { responseData ->
                if (responseData.success == true && !responseData.url.isNullOrEmpty())
                    StringUtils.logResponse(response)
                else
                    throw Exception("$response")
            } ?: throw Exception("$response")
        } catch (e: Exception) {
            // Request exceptions and the exceptions thrown above for a rejected response both land
            // here, so callers get an error response instead of an exception.
            StringUtils.logException(e, "user/users/location")
            return ChatCoreBaseResponse.error("$e")
        }
        return response
    }

}
