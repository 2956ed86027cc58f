package com.zomato.chatsdk.repositories

import chat.repository.BaseRepository
import chat.support.network.SupportApi
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.chatsdk.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

class ChatSDKMainActivityRepo: BaseRepository() {

    /**
     * Declared on CoroutineScope so the part uploads started with async and the isActive checks
     * belong to the caller's scope.
     */
    suspend fun CoroutineScope.sendUserMessageRequest(sendMessageQueueData: SendMessageQueueData, conversationId: String?) {
        try {
            when (sendMessageQueueData.message_type) {
                "text_message" -> {
                    val textMessageQueueData = sendMessageQueueData.message as? TextMessageQueueData
                    val text = textMessageQueueData?.text
                    val messageId = sendMessageQueueData.messageId

                    // A text message without text or id is dropped without posting any result.
                    if (text == null || messageId == null) {
                        return
                    }

                    val response = runOnBackground {
                        sendTextMessage(text, messageId)
                    }
                    StringUtils.logResponse(response)

                    // The response is posted whether or not it succeeded. The stored failed
                    // message is removed only on success.
                    sendMessageLiveData.postValue(Pair(messageId, response))
                    val data = response.data
                    if(data?.success == true) {
                        deleteFailedMessage(messageId, false)
                    }
                    return
                }

                "media_message" -> {
                    val supportApi = RetrofitHelper.instance.createNormalService("CHAT",SupportApi::class.java)
                    val mediaMessageQueueData = sendMessageQueueData.message as? MediaMessageQueueData
                    // This holds zero or one element, so only one file is ever uploaded.
                    val mediaList = listOfNotNull(mediaMessageQueueData)

                    val listOfMediaFile = arrayListOf<MediaFile>()
                    mediaList.forEach {
                        val key = it.key
                        val contentType = it.contentType
                        if (key != null && contentType != null) {
                            listOfMediaFile.add(
                                MediaFile(
                                    key = key,
                                    contentType = contentType,
                                )
                            )
                        }
                    }

                    val initiateResponse = if (listOfMediaFile.size > 0) {
                        runOnBackground {
                            chatCoreApiService.initiateMediaUpload(
                                MediaFileBody(
                                    files = listOfMediaFile
                                )
                            )
                        }
                    } else null

                    // A null initiateResponse, which happens when no file had both key and
                    // contentType, fails this check too. That guarantees mediaList is non-empty
                    // below.
                    if (initiateResponse?.status != ChatCoreApiStatus.SUCCESS || !isActive) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }

                    StringUtils.logResponse(initiateResponse)

                    val mediaMessageQueueDataSend: MediaMessageQueueData = mediaList[0]
                    val uploadId = initiateResponse.data?.filesList?.get(0)?.uploadID.orEmpty()

                    val pair = prepareMediaParts(mediaMessageQueueDataSend, uploadId)

                    val partFileResponse = runOnBackground {
                        chatCoreApiService.uploadMediaPart(
                            PartFileBody(
                                requests = pair.second
                            )
                        )
                    }
                    StringUtils.logResponse(partFileResponse)

                    if (partFileResponse.status != ChatCoreApiStatus.SUCCESS || !isActive) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }
                    // The index ties each returned request to the byte chunk at the same position
                    // in pair.first. Entries without a url or a chunk are skipped here and caught
                    // by the count check below.
                    val uploadedList: List<Deferred<retrofit2.Response<Void>>> =
                        partFileResponse.data?.requests.orEmpty().mapIndexedNotNull { index, x ->
                            val url = x.url ?: return@mapIndexedNotNull null
                            val byteArray =
                                pair.first?.get(index) ?: return@mapIndexedNotNull null

                            // The chunks upload concurrently. awaitAll returns results in request
                            // order, so the ETags stay in part order.
                            this.async {
                                uploadChunk(
                                    url, byteArray,
                                    index, this@async, pair, supportApi, mediaMessageQueueDataSend
                                )
                            }
                        }


                    var uploadedFiles = arrayListOf<String>()
                    uploadedList.awaitAll().forEach {
                        // The ETag header is quoted; the value between the quotes is kept
                        it.headers().get("ETag")?.split("\"")?.getOrNull(1)?.let {
                            uploadedFiles.add(it)
                        }
                    }
                    val messageId = sendMessageQueueData.messageId

                    // Every requested part must yield exactly one ETag. A skipped part or a
                    // missing header makes the counts differ, and the whole send is failed.
                    if (uploadedFiles.size != pair.second.size || !isActive || messageId == null) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }

                    val listOfCompletedParts = buildCompleteUploadedFiles(
                        uploadedParts = uploadedFiles,
                        pair.second,
                        messageId,
                        pair.second[0].uploadID,
                        mediaMessageQueueDataSend,
                        conversationId,
                        sendMessageQueueData.replyMessage?.internalMessageId
                    )

                    val ziaPartnerId = mediaMessageQueueDataSend.associatedParentMessageId
                    // With a parent message id, the parts are handed to the zia submit request
                    // instead of completeMediaUpload. Nothing is posted or deleted here on that
                    // path.
                    if(!ziaPartnerId.isNullOrEmpty()) {
                        postZiaSubmitRequest(
                            ZiaSubmitRequest(
                                uploadedFiles = listOfCompletedParts,
                                message_type = "media",
                                session_id = conversationId,
                                body = null,
                                associatedParentMessage = ZiaSubmitQuestionMessage(
                                    idLocal = ziaPartnerId
                                ),
                                idLocal = messageId,
                                zia_entity_QRP = null
                            )
                        )
                        return
                    }

                    val completeResponse = runOnBackground {
                        chatCoreApiService.completeMediaUpload(
                            CompleteUploadedFileBody(files = listOfCompletedParts)
                        )
                    }
                    StringUtils.logResponse(completeResponse)

                    val data = completeResponse.data
                    // If the first file did not succeed, execution falls out of the when and an
                    // error is posted.
                    if (data?.files?.get(0)?.success == true) {
                        val internalId = data.files?.getOrNull(0)?.internalMessageId
                        val actualConversationId = data.session
                        val time = data.files?.getOrNull(0)?.timestamp
                        val completedCallResponse = ChatCoreBaseResponse.success(
                            SendMessageResponse(
                                isSent = true,
                                internalMessageId = internalId,
                                conversationId = actualConversationId,
                                creationTime = time
                            ), metaData = completeResponse.metaData
                        )
                        sendMessageLiveData.postValue(Pair(messageId, completedCallResponse))
                        deleteFailedMessage(sendMessageQueueData.messageId, false)
                        return
                    }
                }
                "zia_message" -> {
                    val ziaDataQueueData =  sendMessageQueueData.message as? ZiaMessageQueueData

                    // Without a parent message id, nothing is sent. The branch still returns
                    // without posting an error.
                    ziaDataQueueData?.associatedParentMessageId?.let {
                        postZiaSubmitRequest(
                            ZiaSubmitRequest(
                                uploadedFiles = null,
                                message_type = "text_message",
                                session_id = conversationId,
                                body = ziaDataQueueData.text,
                                associatedParentMessage = ZiaSubmitQuestionMessage(
                                    idLocal = it
                                ),
                                idLocal = sendMessageQueueData.messageId ?: "",
                                zia_entity_QRP = ziaDataQueueData.ziaOptionData
                            )
                        )
                    }
                    return
                }
                "location" -> {
                    val isSuccess = sendLocationMessage(conversationId,sendMessageQueueData)
                    // The stored failed message is kept when the location send fails.
                    if(isSuccess) {
                        deleteFailedMessage(sendMessageQueueData.messageId, false)
                    }
                    return
                }
            }
            // Reached for an unknown message_type, or when the media branch completes without the
            // first file reporting success. Both are reported as an error.
            sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
        } catch (e: Exception) {
            sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId,ChatCoreBaseResponse.error("$e")))
            StringUtils.logError(e, "user/users/sendMessage")
        }
    }
}
