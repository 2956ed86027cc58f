/*
 * Runs the network and local-storage work behind a chat screen: app and pub-sub config, starting
 * or resuming an issue session, paging messages, and sending queued text, media, zia and location
 * messages. Most calls go through executeRequest. Each result is either returned as a
 * ChatCoreBaseResponse or posted to a LiveData keyed by a message id or flag. Exceptions become
 * error responses instead of being thrown. Media sends follow a fixed order: initiate the upload,
 * split the file into chunks, ask for part urls, upload the chunks in parallel, collect their
 * ETags, then complete the upload or hand the files to a zia submit. Messages that fail to send
 * are stored through the DAO by client message id and deleted once a send succeeds, and
 * deleteExpiredMedia keeps only files that a stored media message still points at.
 */
package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import chat.support.analytics.ChatErrorReporter
import chat.support.network.SupportApi
import chat.sdk.session.ChatSession
import app.ui.animation2.AttachmentDefaults
import chat.repository.BaseRepository
import chat.repository.listener.FailedMessageDao
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import chat.repository.collection.ChatCollectionStore
import chat.utils.StringUtils
import com.zomato.chatsdk.chatcorekit.network.request.AudioAttributes
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.PartFile
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.FailedMessageEntity
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

/**
 * Implements ChatCollectionStore by delegating to messageStore, so store calls made here, such as
 * getCollections, read and change that same store. A null failedMessageDao turns every
 * failed-message save and delete into a no-op.
 */
class ChatSDKMainActivityRepo(
    val messageStore: ChatCollectionStore,
    val chatCoreApiService: SupportApi,
    val failedMessageDao: FailedMessageDao?
) : BaseRepository(), ChatCollectionStore by messageStore {

    /**
     * Set by the public sendUserMessageRequest to the job of the latest send; each call replaces
     * the reference without cancelling the previous job. Cancelling it makes the media path stop
     * at its next isActive check.
     */
    var coroutineJob: Job? = null
    /**
     * Keyed by the client message id; for media sends the key can be null when the queued data has
     * no id.
     */
    val sendMessageLiveData =
        MutableLiveData<Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>>()
    val ziaSubmitLiveData =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>>()
    /**
     * The Boolean is the older flag of callGetMessages, so observers can tell a load-older page
     * from a forward refresh.
     */
    val getMessagesLiveData =
        MutableLiveData<Pair<Boolean, ChatCoreBaseResponse<GetMessageResponse>>>()
    /**
     * Keyed by internal message id; refreshMediaUrlForMessageId first puts a success() placeholder
     * here, then the real result.
     */
    val mediaUrlLiveData =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>>()
    /**
     * Starts as (false, null), meaning no older page is known until a reverse fetch reports
     * hasMore.
     */
    private var paginationState: Pair<Boolean, String?> = false to null
    /**
     * Written only by the forward path of updatePagination: the internal id of the last message in
     * the latest forward page.
     */
    var lastInternalMessageId: String? = null

    /** Whether older messages remain, and the internal id to page back from. */
    val oldMessagesPageInfo: Pair<Boolean, String?>
        get() = paginationState
    /** Update pagination state after a successful fetch result (forward or reverse). */
    private fun updatePagination(response: ChatCoreBaseResponse<GetMessageResponse>, isReverse: Boolean) {
        // In the reverse case also returns a non-null value, so the elvis branch after it is
        // skipped. In the forward case takeIf yields null, and only lastInternalMessageId may
        // change while paginationState is left alone.
        isReverse
            .takeIf { it }
            ?.also {
                // Example: a reverse page with hasMore = true whose messages are [m1, m2] sets the
                // state to (true, m1's internalMessageId). An empty list gives (true, null), and
                // hasMore false or missing gives (false, null).
                paginationState = if (response.data?.hasMore == true) {
                    true to response.data?.messages?.getOrNull(0)?.internalMessageId
                } else {
                    false to null
                }
            }
            ?: response.data?.messages?.lastOrNull()?.internalMessageId?.let { lastInternalMessageId = it }
            ?: Unit
    }

    /**
     * Any exception from the request or from checkResponse is logged under the endpoint label and
     * returned as an error response carrying the exception text, so callers never see a throw.
     */
    suspend fun callGetAppConfig(): ChatCoreBaseResponse<AppConfigResponse> = try {
        executeRequest {
            chatCoreApiService.getAppConfig()
        }.also { response ->
            StringUtils.checkResponse(response)
        }
    } catch (e: Exception) {
        StringUtils.logError(e, "user/appConfig")
        ChatCoreBaseResponse.error(e.toString())
    }

    /**
     * Same wrapping as callGetAppConfig: failures come back as an error response, not an
     * exception.
     */
    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> = try {
        executeRequest {
            chatCoreApiService.getPubSubConfig()
        }.also { response ->
            StringUtils.checkResponse(response)
        }
    } catch (e: Exception) {
        StringUtils.logError(e, "user/pubsubconfig")
        ChatCoreBaseResponse.error(e.toString())
    }


    /**
     * Makes at most two requests. The first passes a null action. When it returns no session,
     * including an error response with no data, a second request is made with the create action,
     * and its response is returned whatever it contains.
     */
    suspend fun getSessionFromGetOrCreateIssue(
        sessionPayload: String?,
        subject: String?
    ) = callGetOrCreateIssue(
        sessionPayload,
        IssueMetaData(subject),
        null
    ).let { response ->
        // return the response if session is not null, otherwise create issue with action "create"
        if (response.data?.session != null) {
            response
        } else {
            callGetOrCreateIssue(
                sessionPayload,
                IssueMetaData(subject),
                SupportedActionTypes.create
            )
        }
    }

    /**
     * The action is passed through unchanged, so null and create both reach startSession; errors
     * are logged under the endpoint label and returned as an error response.
     */
    suspend fun callGetOrCreateIssue(
        payloadToken: String?,
        issueMetaData: IssueMetaData,
        action: SupportedActionTypes?
    ): ChatCoreBaseResponse<StartSessionResponse> = try {
        executeRequest {
            chatCoreApiService.startSession(StartSessionRequest(payloadToken, issueMetaData, action))
        }.also { response ->
            StringUtils.checkResponse(response)
        }
    } catch (e: Exception) {
        StringUtils.logError(e, "user/users/getOrCreateIssue")
        ChatCoreBaseResponse.error(e.toString())
    }

    /**
     * For calling get message API
     * @param [clientId] client id
     * @param [conversationId] conversation id
     * @param [older] define if it is a load older action
     * @param [internalMessageId] internal message id the page is fetched from
     */
    suspend fun callGetMessages(
        clientId: Int,
        conversationId: String,
        older: Boolean,
        internalMessageId: String?,
    ) = try {
        // Posts a success() placeholder tagged with the older flag before the request, so an
        // observer sees a load start for that direction; the real response is posted on the same
        // key afterwards.
        getMessagesLiveData.postValue(older to ChatCoreBaseResponse.success())
        executeRequest {
            chatCoreApiService.getMessages(
                clientId = clientId,
                isReverse = older,
                parentMessageId = internalMessageId,
                conversationId = conversationId
            )
        }.also { response ->
            StringUtils.checkResponse(response)
            getMessagesLiveData.postValue(older to response)
            // Pagination moves only after checkResponse has passed; the catch path posts the error
            // without touching paginationState or lastInternalMessageId.
            updatePagination(response, older)
        }
    } catch (e: Exception) {
        // The error response is both posted to getMessagesLiveData and returned, so a caller
        // awaiting the result and an observer see the same failure.
        ChatCoreBaseResponse.error<GetMessageResponse>(e.toString()).also {
            getMessagesLiveData.postValue(older to it)
            StringUtils.logError(e, "user/users/messages")
        }
    }

    /**
     * Saves on the IO dispatcher and returns at once. All four of message, message_type, messageId
     * and version must be non-null, or nothing is stored. The message body is stored as JSON, or
     * as an empty string when serialisation returns null. The reply, when present, is serialised
     * the same way, and the timestamp is the current time in milliseconds.
     */
    fun saveFailedMessage(
        sendMessageQueueData: SendMessageQueueData,
        clientId: Int,
        conversationId: String,
        userId: String
    ) {
        scope.launch(Dispatchers.IO) {
            ChatSession.apply {
                val data = sendMessageQueueData.message
                val messageType = sendMessageQueueData.message_type
                val messageId = sendMessageQueueData.messageId
                val version = sendMessageQueueData.version
                if (data != null && messageType != null && messageId != null && version != null) {
                    failedMessageDao?.insertFailedMessage(
                        FailedMessageEntity(
                            message = StringUtils.toJson(data) ?: "",
                            clientId = clientId,
                            conversationId = conversationId,
                            version = version,
                            message_type = messageType,
                            messageId = messageId,
                            userId = userId,
                            timestamp = System.currentTimeMillis(),
                            replyMessage = sendMessageQueueData.replyMessage?.run { StringUtils.toJson(this) }
                        )
                    )
                }
            }
        }
    }

    /**
     * A null id does nothing. The database delete runs later on IO, while markMessageAsPending
     * runs right away on the caller's thread, so the bubble can show SENDING before the row is
     * gone.
     */
    fun deleteFailedMessage(messageId: String?, shouldInitiatePendingStatus : Boolean) {
        messageId?.also {
            scope.launch(Dispatchers.IO) {
                failedMessageDao?.deleteFailedMessage(it)
            }
            if(shouldInitiatePendingStatus) {
                markMessageAsPending(it)
            }
        }
    }

    /**
     * Returns null when there is no DAO; otherwise the filtering by user, conversation and client
     * is done by the DAO.
     */
    suspend fun getFailedMessages(
        userId: String?,
        conversationId: String?,
        clientId: Int
    ) = failedMessageDao?.getFailedMessages(userId, conversationId, clientId)

    /**
     * Returns false without posting anything when the queued message is not
     * LocationMessageQueueData or has no messageId. Otherwise the response is posted under the
     * message id and true is returned; the response status itself is not checked here.
     */
    suspend fun sendLocationMessage(
        version: String,
        sendMessageQueueData: SendMessageQueueData,
    ): Boolean {
        ChatSession.also {
            val locationMessage = sendMessageQueueData.message as? LocationMessageQueueData
            val messageId = sendMessageQueueData.messageId
            if (locationMessage == null || messageId == null) return false

            // The lambda calls the four-argument sendLocationMessage, not this two-argument
            // method.
            executeRequest {
                sendLocationMessage(locationMessage, messageId, version, sendMessageQueueData)
            }.also { response ->
                StringUtils.checkResponse(response)
                sendMessageLiveData.postValue(messageId to response)
            }
        }
        return true
    }

    /**
     * Returns null when the action has no request type or url. A type other than GET or POST,
     * compared without regard to case, throws inside the try, so it comes back as the action
     * paired with an error response, like any request failure.
     */
    suspend fun callDynamicRequest(action: RequestActionContent): Pair<RequestActionContent, ChatCoreBaseResponse<DynamicRequestResponse>>? {
        val requestType = action.requestType
        val requestUrl = action.url
        if (requestType == null || requestUrl == null) return null
        return try {
            val callApi = when (requestType.uppercase(Locale.getDefault())) {
                "GET" -> executeRequest {
                    getDynamicRequestForCall(requestUrl, action)
                }

                "POST" -> executeRequest {
                    postDynamicRequestForCall(requestUrl, action)
                }

                else ->  throw Exception("Invalid request type")
            }
            action to callApi.also { response ->
                StringUtils.checkResponse(response)
            }
        } catch (e: Exception) {
            StringUtils.logError(e, requestUrl)
            action to ChatCoreBaseResponse.error(e.toString())
        }
    }

    /**
     * Runs only the file scan and DAO lookup; call it from a coroutine off the main thread.
     */
    internal suspend fun deleteExpiredMedia() {
        // stops when the chat directory cannot be created, and falls back to it when temp_images cannot
        val appCacheDir = ChatSdk.instance.getApplication().filesDir?.let { directory ->
            val chatDir = File(directory, "chat")
            if (!chatDir.exists() && !chatDir.mkdir()) {
                ChatErrorReporter.logException(
                    exception = Exception("failed to create chat directory"),
                    isCritical = true
                )
                // Without the chat directory there is nothing of ours to scan.
                return
            } else {
                val imagesDir = File(chatDir, "temp_images")
                if (!imagesDir.exists() && !imagesDir.mkdir()) {
                    ChatErrorReporter.logException(
                        exception = Exception("failed to create temp_images directory"),
                        isCritical = true
                    )
                    chatDir
                } else imagesDir
            }
        } ?: return
        // When listFiles returns null, for example for an unreadable directory, nothing is
        // deleted.
        val allFiles = appCacheDir.listFiles()?.toList() ?: return
        // Only failed messages of type media_message are looked at, and each one's JSON is parsed
        // again for every file checked.
        val failedMessages = failedMessageDao?.run {
            getFailedMessagesByType("media_message")
        }
        // A file is kept only when its full path equals the mediaUri of some stored media message.
        // With no DAO the lookup is null, hasFile is false, and every listed file is deleted.
        allFiles
            .forEach { file ->
                val filePath = file.path
                val hasFile = failedMessages?.find {
                    StringUtils.fromJson(it.message, MediaMessageQueueData::class.java)?.mediaUri == filePath
                } != null
                if (!hasFile) {
                    file.delete()
                }
            }
    }

    /**
     * Sets the placeholder with value rather than postValue, so this must be called on the main
     * thread. The request then runs on IO, and its result or an error carrying the exception text
     * is posted. Failures here are not logged.
     */
    fun refreshMediaUrlForMessageId(conversationId: String, internalMessageId: String) {
        mediaUrlLiveData.value = internalMessageId to ChatCoreBaseResponse.success()
        scope.launch(Dispatchers.IO) {
            val response = try {
                executeRequest {
                    chatCoreApiService.getMediaUrl(conversationId, internalMessageId)
                }
            } catch (e: Exception) {
                ChatCoreBaseResponse.error<MediaUrlResponse>(e.toString())
            }
            mediaUrlLiveData.postValue(internalMessageId to response)
        }
    }

    /** Shows the message with this client id as sending again (its bubble, if in the store). */
    fun markMessageAsPending(messageId: String) {
        // Every matching item in every bucket is changed, not just the first; items that are not
        // BaseBubbleData are skipped. The change is made in place, and no LiveData is posted here.
        getCollections().forEach { bucket ->
            bucket.chats.forEach { chat ->
                if (chat.messageId == messageId) {
                    (chat as? BaseBubbleData)?.deliveryStatus = DeliveryStatus.SENDING
                }
            }
        }
    }

    /** Sends one queued message on IO; the send runs as coroutineJob. */
    fun sendUserMessageRequest(conversationId: String, sendMessageQueueData: SendMessageQueueData) {
        // Calls the CoroutineScope extension of the same name, which reports its outcome through
        // sendMessageLiveData rather than a return value.
        coroutineJob = scope.launch(Dispatchers.IO) {
            sendUserMessageRequest(sendMessageQueueData, conversationId)
        }
    }

    /**
     * Delegates to the companion's ziaSubmitRequest with this repository, so the result arrives on
     * ziaSubmitLiveData.
     */
    private fun postZiaSubmitRequest(request: ZiaSubmitRequest) = ziaSubmitRequest(this, request)

    /** Uploads one chunk of the file to its pre-signed url. */
    private suspend fun uploadChunk(
        url: String,
        bytes: ByteArray,
        index: Int,
        scope: CoroutineScope,
        parts: Pair<List<ByteArray?>?, List<PartFile>>,
        api: SupportApi,
        mediaMessageQueueData: MediaMessageQueueData
    ): retrofit2.Response<Void> = uploadMediaChunk(url, bytes, mediaMessageQueueData, api)

    /** Sends the read receipts of one conversation ({conversationId: {event: [internal ids]}}). */
    fun sendEventsToServer(conversationId: String, eventMap: Map<String, List<String>>) {
        // Wraps the single conversation's event map in a map keyed by conversationId and sends it
        // on IO through the map overload.
        scope.launch(Dispatchers.IO) {
            sendEventsToServer(hashMapOf(conversationId to eventMap))
        }
    }

    companion object {

        /**
         * Posts a success() placeholder under the request's messageId, then posts the response or
         * an error carrying the exception text. Failures are not logged here.
         */
        fun ziaSubmitRequest(
            activityRepo: ChatSDKMainActivityRepo,
            request: ZiaSubmitRequest
        ) {
            activityRepo.ziaSubmitLiveData.postValue(request.messageId to ChatCoreBaseResponse.success())
            activityRepo.scope.launch(Dispatchers.IO) {
                val response = try {
                    activityRepo.executeRequest {
                        activityRepo.chatCoreApiService.submitZiaRequest(request)
                    }
                } catch (e: Exception) {
                    ChatCoreBaseResponse.error<ZiaSubmitResponse>(e.toString())
                }
                activityRepo.ziaSubmitLiveData.postValue(request.messageId to response)
            }
        }

        /**
         * Reads the whole file at mediaUri into memory and splits it into chunks of at most
         * chunkSize bytes. It also builds one PartFile per chunk, numbered from 1, using the same
         * uploadId. With no mediaUri, both the chunk list and the part list are empty or null.
         * With no key, the chunks are returned but no PartFile is built.
         */
        fun prepareMediaParts(
            activityRepo: ChatSDKMainActivityRepo,
            mediaMessageQueueData: MediaMessageQueueData,
            uploadId: String
        ): Pair<List<ByteArray?>?, List<PartFile>> {
            val parts = mediaMessageQueueData.mediaUri?.let { path ->
                val chunkSize= AttachmentDefaults.maxFileSizeBytes
                val array = ArrayList<ByteArray>()
                FileInputStream(path).use { fis ->
                    val bytes = ByteArray(fis.available())
                    fis.read(bytes)
                    // split the file into chunks of at most chunkSize bytes
                    if(bytes.size < chunkSize) {
                        array.add(bytes)
                    } else if (bytes.isNotEmpty()) {
                        var start = chunkSize
                        var partStart = 0
                        var end: Int
                        // Each pass stores the chunk [partStart, start) and moves both bounds
                        // forward by one chunk. The last bound is clamped to the file size, and
                        // the final copy after the loop adds the tail chunk.
                        while (start < bytes.size) {
                            val partBytes = bytes.copyOfRange(partStart, start)
                            end = if (start + chunkSize > bytes.size) bytes.size else start + chunkSize
                            array.add(partBytes)
                            partStart = start
                            start = end
                        }
                        val partBytes = bytes.copyOfRange(partStart, start)
                        array.add(partBytes)
                    }
                }
                array
            }

            val fileParts = ArrayList<PartFile>()
            parts?.forEachIndexed { index, bytes ->
                mediaMessageQueueData.key?.let {
                    // The part size is the chunk's byte count, and index + 1 makes part numbers
                    // start at 1.
                    fileParts.add(PartFile(it, index + 1, uploadId, bytes.size.toLong(), null))
                }
            }
            return parts to fileParts
        }

        /**
         * Pairs each PartFile with the string at the same index of urls, which the send path fills
         * with upload ETags. urls must therefore be at least as long as fileParts. The result
         * holds one CompleteUploadedFile, or none when the key is missing or the content type does
         * not match the first two SupportedContentTypes.
         */
        fun buildCompleteUploadedFiles(
            activityRepo: ChatSDKMainActivityRepo,
            urls: List<String>,
            fileParts: List<PartFile>,
            uploadId: String,
            fileName: String,
            mediaMessageQueueData: MediaMessageQueueData,
            messageId: String,
            replyId: String?
        ): List<CompleteUploadedFile> {
            val files = ArrayList<CompleteUploadedFile>()
            val completedParts = ArrayList<CompleteUploadedPart>()
            fileParts.forEachIndexed { index, file ->
                completedParts.add(CompleteUploadedPart(file.partNumber, urls[index]))
            }
            val mediaMetaData = mediaMessageQueueData.metadata
            ChatSession.also {
                val mediaKey = mediaMessageQueueData.key
                // Only the first two declared content types can match; any other contentType
                // yields null, and no file is added.
                val mediaContentType =
                    SupportedContentTypes.values()
                            .take(2).find { it.value == mediaMessageQueueData.contentType }?.code
                if (mediaKey != null && mediaContentType != null) files.add(
                        CompleteUploadedFile(
                            uploadID = uploadId,
                            messageID = messageId,
                            key = mediaKey,
                            caption = mediaMessageQueueData.caption,
                            width = mediaMetaData?.width ?: 0,
                            height = mediaMetaData?.height ?: 0,
                            conversationID = fileName,
                            completedParts = completedParts,
                            mediaType = mediaContentType,
                            metadata = if (mediaContentType == SupportedContentTypes.IMAGE.code) mediaMessageQueueData.metadata else null,
                            parentMessage = replyId?.run { ParentMessageRequest(this)},
                            audioAttributes = if (mediaContentType == SupportedContentTypes.AUDIO.code) AudioAttributes(mediaMessageQueueData.metadata?.duration) else null
                        )
                    )
                }
            return files
        }

    }


    /**
     * Dispatches on message_type. Text, zia and location branches always return from inside their
     * branch. The media branch returns early on each failure it checks and on success. A media
     * send whose complete step does not report success, and any unknown type, fall through to the
     * generic Internal Error post at the end. Any exception, including one from a failed chunk
     * upload, is posted as an error under the message id and logged.
     */
    suspend fun CoroutineScope.sendUserMessageRequest(sendMessageQueueData: SendMessageQueueData, conversationId: String?) {
        try {
            when (sendMessageQueueData.message_type) {
                "text_message" -> {
                    val textMessageQueueData = sendMessageQueueData.message as? TextMessageQueueData
                    val text = textMessageQueueData?.text
                    val messageId = sendMessageQueueData.messageId

                    // Without text or a message id the send is dropped silently: nothing is posted
                    // and the failed-message row is kept.
                    if (text == null || messageId == null) {
                        return
                    }

                    val response = executeRequest {
                        sendUserMessage(conversationId.orEmpty(), text, messageId, sendMessageQueueData)
                    }
                    StringUtils.logResponse(response)

                    // Posted whatever the outcome; only a response with success true removes the
                    // stored failed message, without marking the bubble pending again.
                    sendMessageLiveData.postValue(Pair(messageId, response))
                    val data = response.data
                    if(data?.success == true) {
                        deleteFailedMessage(messageId, false)
                    }
                    return
                }

                "media_message" -> {
                    // A separate service used only for the chunk uploads; every other media step
                    // goes through chatCoreApiService.
                    val supportApi = RetrofitHelper.instance.createNormalService("CHAT",SupportApi::class.java)
                    val mediaMessageQueueData = sendMessageQueueData.message as? MediaMessageQueueData
                    // Holds at most one item, so the whole media flow handles a single file per
                    // queued message.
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

                    // The upload is started only when the media has both a key and a content type;
                    // otherwise initiateResponse stays null and the status check below fails.
                    val initiateResponse = if (listOfMediaFile.size > 0) {
                        executeRequest {
                            chatCoreApiService.initiateMediaUpload(
                                MediaFileBody(
                                    files = listOfMediaFile
                                )
                            )
                        }
                    } else null

                    // Each checkpoint also checks isActive, so a cancelled coroutineJob ends the
                    // send with an Internal Error post instead of continuing.
                    if (initiateResponse?.status != ChatCoreApiStatus.SUCCESS || !isActive) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }

                    StringUtils.logResponse(initiateResponse)

                    val mediaMessageQueueDataSend: MediaMessageQueueData = mediaList[0]
                    // Only the first file's uploadID is used; an empty filesList makes get(0)
                    // throw, and the catch posts the error.
                    val uploadId = initiateResponse.data?.filesList?.get(0)?.uploadID.orEmpty()

                    val pair = prepareMediaParts(this@ChatSDKMainActivityRepo, mediaMessageQueueDataSend, uploadId)

                    val partFileResponse = executeRequest {
                        chatCoreApiService.uploadMediaPart(
                            PartFileBody(
                                parts = pair.second
                            )
                        )
                    }
                    StringUtils.logResponse(partFileResponse)

                    if (partFileResponse.status != ChatCoreApiStatus.SUCCESS || !isActive) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }
                    // Part request i is matched to chunk i. A request without a url, or with no
                    // chunk at that index, is skipped, which leaves fewer ETags than parts and
                    // fails the count check below.
                    val uploadedList: List<Deferred<retrofit2.Response<Void>>> =
                        partFileResponse.data?.requests.orEmpty().mapIndexedNotNull { index, x ->
                            val url = x.url ?: return@mapIndexedNotNull null
                            val byteArray =
                                pair.first?.get(index) ?: return@mapIndexedNotNull null

                            // Launched as children of this scope, so all chunk uploads run at the
                            // same time and awaitAll returns their responses in request order.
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

                    // Every part must have produced an ETag, so the complete step never runs with
                    // missing parts.
                    if (uploadedFiles.size != pair.second.size || !isActive || messageId == null) {
                        sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
                        return
                    }

                    val listOfCompletedParts = buildCompleteUploadedFiles(
                        this@ChatSDKMainActivityRepo,
                        uploadedFiles,
                        pair.second,
                        pair.second[0].uploadID,
                        conversationId.orEmpty(),
                        mediaMessageQueueDataSend,
                        messageId,
                        sendMessageQueueData.replyMessage?.internalMessageId
                    )

                    // When the media belongs to a zia question, the files go to a zia submit
                    // instead of completing the upload. The result then arrives on
                    // ziaSubmitLiveData, and the failed-message row is not deleted here.
                    val ziaPartnerId = mediaMessageQueueDataSend.associatedParentMessageId
                    if(!ziaPartnerId.isNullOrEmpty()) {
                        postZiaSubmitRequest(
                            ZiaSubmitRequest(
                                files = listOfCompletedParts,
                                type = "media",
                                conversationId = conversationId,
                                message = null,
                                questionMessage = ZiaSubmitQuestionMessage(
                                    internalMessageId = ziaPartnerId
                                ),
                                messageId = messageId,
                                botAnswerBluePrint = null
                            )
                        )
                        return
                    }

                    val completeResponse = executeRequest {
                        chatCoreApiService.completeMediaUpload(
                            CompleteUploadedFileBody(files = listOfCompletedParts)
                        )
                    }
                    StringUtils.logResponse(completeResponse)

                    val data = completeResponse.data
                    // Only the first file's success decides the outcome; otherwise the branch ends
                    // and the generic Internal Error is posted below.
                    if (data?.files?.get(0)?.success == true) {
                        val internalId = data.files?.getOrNull(0)?.internalMessageId
                        val actualConversationId = data.session
                        val time = data.files?.getOrNull(0)?.timestamp
                        // Turns the completion result into the same SendMessageResponse form a
                        // text send produces, so sendMessageLiveData observers handle both alike.
                        val completedCallResponse = ChatCoreBaseResponse.success(
                            SendMessageResponse(
                                success = true,
                                internalMessageId = internalId,
                                session = actualConversationId,
                                timestamp = time
                            ), metaData = completeResponse.metaData
                        )
                        sendMessageLiveData.postValue(Pair(messageId, completedCallResponse))
                        deleteFailedMessage(sendMessageQueueData.messageId, false)
                        return
                    }
                }
                "zia_message" -> {
                    val ziaDataQueueData =  sendMessageQueueData.message as? ZiaMessageQueueData

                    // With no associatedParentMessageId nothing is sent or posted. A missing
                    // messageId becomes an empty string in the request.
                    ziaDataQueueData?.associatedParentMessageId?.let {
                        postZiaSubmitRequest(
                            ZiaSubmitRequest(
                                files = null,
                                type = "text_message",
                                conversationId = conversationId,
                                message = ziaDataQueueData.text,
                                questionMessage = ZiaSubmitQuestionMessage(
                                    internalMessageId = it
                                ),
                                messageId = sendMessageQueueData.messageId ?: "",
                                botAnswerBluePrint = ziaDataQueueData.ziaOptionData
                            )
                        )
                    }
                    return
                }
                "location" -> {
                    // Passes the conversation id as the version argument of sendLocationMessage.
                    // The stored failed message is deleted whenever that call returns true.
                    val isSuccess = sendLocationMessage(conversationId.orEmpty(),sendMessageQueueData)
                    if(isSuccess) {
                        deleteFailedMessage(sendMessageQueueData.messageId, false)
                    }
                    return
                }
            }
            // Reached by an unknown message_type and by a media send whose complete response did
            // not report success.
            sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId, ChatCoreBaseResponse.error("Internal Error")))
        } catch (e: Exception) {
            sendMessageLiveData.postValue(Pair(sendMessageQueueData.messageId,ChatCoreBaseResponse.error("$e")))
            StringUtils.logError(e, "user/users/sendMessage")
        }
    }
}
