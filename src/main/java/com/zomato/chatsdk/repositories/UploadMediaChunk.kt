/*
 * Sends one chunk of bytes to the given URL through the support API, labelling the body with the
 * queued media's content type, or null without queue data.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import chat.repository.body.ByteArrayRequestBody
import chat.support.network.SupportApi

internal suspend fun uploadMediaChunk(
    url: String,
    chunkArray: ByteArray,
    mediaMessageQueueData: MediaMessageQueueData?,
    chatService: SupportApi
) = chatService.patchDynamicRequest(
    url,
    ByteArrayRequestBody(chunkArray, mediaMessageQueueData?.contentType)
)
