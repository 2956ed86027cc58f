/*
 * Fetches a fresh media URL for one message and writes it into every matching bubble across
 * getCollections. Image bubbles get new ImageData that keeps the old width and height, and audio
 * bubbles get a new path. Each outcome is posted to mediaUrlLiveData, keyed by internalMessageId.
 * Exceptions also post an error and are logged.
 */
package com.zomato.chatsdk.repositories

import chat.utils.StringUtils
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.data.image.ImageData

suspend fun ChatSDKMainActivityRepo.refreshMediaUrlForMessageId(
    conversationId: String, internalMessageId: String
) {
    try {
        val response = executeRequest {
            chatCoreApiService.getMediaUrl(conversationId, internalMessageId)
        }

        response.exhaustive
        // Both SUCCESS and non-null data are required; a null url inside data skips the patching
        // but the response is still posted below.
        if (response.status == ChatCoreApiStatus.SUCCESS && response.data != null) {
            response.data?.url?.let { finalUrl ->
                getCollections().forEach { collection ->
                    collection.findByInternalMessageId(internalMessageId)?.let { bubbleData ->
                        (bubbleData as? ImageBubbleDataInterface)?.let {
                            // Only the URL changes; the known dimensions are carried over
                            bubbleData.image = ImageData(finalUrl, width = it.image.width, height = it.image.height)
                        }
                        (bubbleData as? AudioBubbleDataInterface)?.let {
                            bubbleData.path = finalUrl
                        }
                    }
                }
            }
        } else {
            mediaUrlLiveData.postValue(
                Pair(
                    internalMessageId, ChatCoreBaseResponse.error(response.errorResponse?.backendErrorResponse.toString())
                )
            )
        }
        // Runs on both branches, so after a failure observers get the error pair first and then
        // the raw response.
        mediaUrlLiveData.postValue(Pair(internalMessageId, response))
    } catch (ex: Exception) {
        mediaUrlLiveData.postValue(Pair(internalMessageId, ChatCoreBaseResponse.error(ex.toString())))
        StringUtils.logException(ex, "user/media/getUrl")
    }
}
