/*
 * Drives the chat screen. It forwards the repository's LiveData results to the screen, runs the
 * start-up network steps (app config, pub-sub credentials, session topics) and collects their
 * results in initData, which later calls read for the conversation id and MQTT topics. MQTT link
 * events arrive through an EventBus observer and two delayed jobs that cancel each other, and
 * these decide when the disconnected banner appears. Outgoing text, location, audio, image and Zia
 * messages first show a SENDING bubble and then wait in one FIFO queue. The queue sends a single
 * request at a time and moves on only when the send or Zia-submit result is no longer LOADING.
 */
package com.zomato.chatsdk.viewmodels

import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.ExpectedMessages
import com.zomato.chatsdk.chatcorekit.network.request.Options
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.request.ZiaOptionInputRequestAction
import com.zomato.chatsdk.chatcorekit.network.request.ZiaStepperRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaTextBoxRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.deleteExpiredFailedMessage
import com.zomato.chatsdk.viewmodels.resetFlushTimer as flushAfterDelay
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.repositories.data.TextMessageQueueData
import com.zomato.chatsdk.repositories.data.ZiaMessageQueueData
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.toTopicConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import app.events.Event
import app.events.EventBus
import app.mqtt.listener.MqttSubscriber
import app.mqtt.listener.MqttEventBridge
import app.mqtt.listener.MqttRequest
import app.mqtt.listener.ZMqttClientHolder
import chat.sdk.session.ChatSession
import chat.support.analytics.ChatErrorReporter
import chat.bubble.mapper.MessageBubbleMapper
import chat.sdk.ChatConfig
import app.ui.animation2.ChatMediaUtils
import f.b.c.viewmodel.ErrorStateBannerManager
import f.b.c.viewmodel.MessageEventKey

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.Serializable
import java.util.ArrayDeque
import java.util.Queue

import kotlin.Pair

/**
 * Built by Factory below with the same four dependencies. The init block registers observers
 * straight away, so building the object is enough to start relaying repository results.
 */
class ChatSDKMainActivityVM(
    private val repo: ChatSDKMainActivityRepo,
    private val curator: MessageBubbleMapper,
    private val subscriber: MqttSubscriber,
    private val conversationResponse: ConversationResponse?
) : ViewModel() {

    /** The bubble mapper, under the name the window's callbacks use. */
    val chatDataMapper: MessageBubbleMapper
        get() = curator

    /** Whether the chat screen is in the background (stopped). */
    val isAppInBackground = MutableLiveData<Boolean>()

    /** The repository, under the name the observers use. */
    val repository: ChatSDKMainActivityRepo
        get() = repo

    /**
     * showMqttBanner adds and removes banners through this manager by id, so one id always refers
     * to the same banner.
     */
    val bannerHandler = ErrorStateBannerManager()

    /** The MQTT subscriber, under the name the start-up steps use. */
    val mqttSubscriber: MqttSubscriber
        get() = subscriber

    /** Payload token of the chat launch, fetched once from the payload args. */
    var payloadToken: String? = null

    /**
     * Sent as the session id of the get-or-create session call. processSession stores a received
     * session id in initData and ChatSession, not in this field.
     */
    var sessionId: String? = null
    val sessionLiveData = MutableLiveData<ChatCoreBaseResponse<StartSessionResponse>>()
    /**
     * Mirrors the repository send result; first is the local message id, which may be null, and
     * second is the response, including LOADING states.
     */
    val sendMessageLiveData =
        MutableLiveData<Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>>()
    /**
     * Mirrors only the response half of the repository's get-messages pair. The init observer sets
     * it after messageCountLiveData, so the list is already updated when this fires.
     */
    val getMessagesLiveData = MutableLiveData<ChatCoreBaseResponse<GetMessageResponse>>()
    /**
     * Mirrors the repository's media URL results, each keyed by a string so the observer can match
     * it to its request.
     */
    val mediaUrlLiveData =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>>()
    /**
     * Receives a LOADING pair first and then the result from the repository, each keyed by the
     * request so the observer can match them.
     */
    val dynamicRequestLiveData =
        MutableLiveData<Pair<RequestActionContent, ChatCoreBaseResponse<DynamicRequestResponse>>>()
    val dynamicResponseLiveData =
        MutableLiveData<ChatCoreBaseResponse<DynamicRequestResponse>>()
    /**
     * Mirrors repository Zia submit results; the init observer also uses these to advance the
     * shared send queue.
     */
    val ziaSubmitLiveData =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>>()
    /**
     * Posted at the end of processSession with the whole session, after initData has been updated.
     */
    val pubSubChannelLiveData = MutableLiveData<ChatSessionPubSubChannel>()
    /**
     * Posted whenever a session call succeeds and its response carries actions.
     */
    val ziaActionsLiveData = MutableLiveData<List<ZiaBaseAction>>()
    /**
     * The only value posted in this class is 1, and only when a start-up or reconnect call returns
     * EXCEPTION.
     */
    val errorLiveData = MutableLiveData<Int>()
    val unreadCountLiveData = MutableLiveData<Int>()
    /**
     * isMqttConnected reads this; a null value counts as not connected.
     */
    val mqttConnectedLiveData = MutableLiveData<Boolean>()

    /**
     * Ids of messages whose queued send must be skipped. sendNextQueuedMessage removes an id when
     * it skips it, so each entry cancels one queued send.
     */
    val removedMessageIds = HashSet<String>()
    /**
     * FIFO of pending sends: the queue* methods add at the tail and sendNextQueuedMessage removes
     * from the head.
     */
    private val sendMessageQueue: Queue<SendMessageQueueData> = ArrayDeque()

    /**
     * Null until initiateStartUpFlow, which replaces it with a fresh object on each call. Most
     * methods do nothing, return null or return false while it or its conversation id is missing.
     */
    var initData: ChatSDKMainActivityInitData? = null
    /**
     * Incremented once for each initiateStartUpFlow call.
     */
    var startUpCount = 0
    /**
     * True while a send is in flight. The queue* methods start draining only when it is false, so
     * there is never a second send chain.
     */
    var isMessageQueueRunning = false

    /**
     * Gets (parent id, GONE) when a Zia answer is queued, which tells the window to hide that
     * parent's interactive children.
     */
    val childVisibilityLiveData = MutableLiveData<Pair<String?, ZiaChildVisibility>>()
    /**
     * Returns null when there is no conversation id. Otherwise it reads the stored failed messages
     * for the current user, conversation and client, posts them as windows and returns how many
     * there were, which can be null if the repository returns null.
     */
    suspend fun addLocallyFailedMessages(): Int? {
        val conversationId = initData?.conversationId ?: return null
        val failedMessages = repo.getFailedMessages(
            ChatSession.getUserId(), conversationId, ChatSession.getClientId()
        )
        // postValue is used here because this suspend function may not be running on the main
        // thread.
        messageCountLiveData.postValue(curator.convertFailedMessageEntityToData(failedMessages))
        return failedMessages?.size
    }

    /**
     * Holds pairs of (count, windows). updateMessageDelivery sets a count of 0 with the full
     * sectioned window list.
     */
    val messageCountLiveData = MutableLiveData<Pair<Int, List<ChatWindowData>>>()
    /**
     * Sends the buffered events grouped per conversation and empties the buffer. The buffer is
     * cleared even when there is no conversation id, so in that case those events are dropped.
     */
    fun flushEventBuffer() {
        // Cancels the pending timer so that a flush does not run a second time from
        // resetFlushTimer.
        eventFlushJob?.cancel()
        val conversationEventMap = curator.getConversationEventMap(eventBuffer)
        initData?.conversationId?.let { conversationId ->
            repo.sendEventsToServer(conversationId, conversationEventMap)
        }
        eventBuffer.clear()
    }

    /**
     * first is true for bubbles this device just created and false for messages arriving from
     * outside.
     */
    val newMessagesLiveData =
        MutableLiveData<Pair<Boolean, List<ChatWindowData>>>()

    /**
     * Returns false with no conversation id or on any non-SUCCESS status. On success it returns
     * true even when the list is empty.
     */
    suspend fun getAllMessages(): Boolean {
        val conversationId = initData?.conversationId ?: return false
        val messagesResponse = repo.callGetMessages(
            ChatSession.getClientId(),
            conversationId,
            true,
            null
        )
        // Only the status decides the return value; the message list itself is not used beyond the
        // cursor below.
        if (messagesResponse.status == ChatCoreApiStatus.SUCCESS) {
            val messages = (messagesResponse.data as? GetMessageResponse)?.messages
            // The first message's internal id becomes the cursor that mqttReconnectionFlow later
            // passes to fetch messages after it.
            messages?.firstOrNull()?.internalMessageId?.let {
                repo.lastInternalMessageId = it
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Timer started by resetFlushTimer and cancelled by flushEventBuffer before every flush.
     */
    var eventFlushJob: Job? = null

    /**
     * Read events waiting for flushEventBuffer, which converts them into a per-conversation map.
     */
    var eventBuffer: MutableList<MessageEventKey> = mutableListOf()
    /**
     * Delayed job that posts the disconnected banner. mqttDisconnected starts it and
     * mqttSubscribed cancels it.
     */
    var mqttDisconnectJob: Job? = null
    /**
     * Job started by mqttSubscribed and cancelled by mqttDisconnected. The two jobs cancel each
     * other, so whichever of the two calls comes last wins.
     */
    var pendingMqttDisconnectJob: Job? = null
    /**
     * Posted true only after ChatConfig.mqttDisconnectedBannerTimeout has passed without the job
     * being cancelled.
     */
    val mqttDisconnectedLiveData = MutableLiveData<Boolean>()
    /**
     * Set true by mqttSubscribed. The init observer reacts only to false values.
     */
    var mqttStatusLiveData = MutableLiveData<Boolean>()
    /**
     * While true, a false status value does not start the banner timer. The TypingRequest branch
     * clears it.
     */
    var isMqttReconnecting = false
    /**
     * Consecutive MQTT errors. It is reset by a StatusRequest and by startMqttReconnection when
     * that method goes past its enabled check.
     */
    var mqttRetryCount = 0
    /**
     * Handles MQTT bridge events from EventBus. Events whose data is not an MqttRequest are
     * ignored. It is registered in init and removed in onCleared.
     */
    private var mqttEventObserver = Observer<Event> { event ->
        (event.data as? MqttRequest)?.let { request ->
            when (request) {
                is MqttRequest.StatusRequest -> {
                    // A status event clears the error streak and announces presence.
                    mqttRetryCount = 0
                    ChatSession.publishPresence(true)
                }

                is MqttRequest.ErrorRequest -> {
                    // Reconnection starts only once the count exceeds the limit. With a limit of
                    // 3, errors 1 to 3 do nothing and the fourth calls startMqttReconnection. If
                    // that call returns early because MQTT is enabled, the count is not reset and
                    // every later error calls it again.
                    mqttRetryCount++
                    if (mqttRetryCount > ChatConfig.mqttRetriesCount) {
                        startMqttReconnection()
                    }
                }

                is MqttRequest.PresenceFlags -> {
                    // Presence is republished only when forceSync is set, and notifyPeers is
                    // passed through unchanged.
                    if (request.forceSync)
                        ChatSession.publishPresence(request.notifyPeers)
                }

                is MqttRequest.TypingRequest -> {
                    // Clears the reconnecting flag, then starts the banner timer if the link
                    // counts as connected, or begins reconnection if it does not.
                    isMqttReconnecting = false
                    if (isMqttConnected()) {
                        mqttDisconnected()
                    } else {
                        startMqttReconnection()
                    }
                }

                else -> {}
            }
        }
    }

    init {

        // Hands the repository this ViewModel's scope; onCleared later calls repo.cancelScope.
        repo.updateScope(viewModelScope)

        // Cutoff for old failed messages: now minus ChatConfig.oldMessagesKeepTime hours. With a
        // value of 24, the cutoff is 24 × 3,600,000 = 86,400,000 ms ago. The value used is the one
        // in ChatConfig when this object is built, which is before getAppConfig can update it.
        val currentTimeMillis = System.currentTimeMillis()
        val deleteMessageBeforeTimeInMs: Long =
            currentTimeMillis - ChatConfig.oldMessagesKeepTime * 60 * 60 * 1000
        repo.deleteExpiredFailedMessage(deleteMessageBeforeTimeInMs)

        // observeForever ties none of these relays to a screen lifecycle, so they run as long as
        // the repository emits.
        repo.sendMessageLiveData.observeForever {
            sendMessageLiveData.value = it

            // LOADING emissions do not advance the queue; only a final status, success or failure,
            // releases the next message.
            if (it.second.status != ChatCoreApiStatus.LOADING) {
                // Send next queued message
                sendNextQueuedMessage()
            }

            // Both ids must be present to link the local message id to the server's internal id.
            if (it.second.data?.internalMessageId != null && it.first != null) {
                repo.updateInternalMessageId(
                    it.first!!,
                    it.second.data?.internalMessageId!!
                )
            }

            // A successful send deletes the stored failed-message record through
            // updateMessageDelivery with false, which does not rebuild the windows. An empty id is
            // passed when the local id is null.
            if (it.second.data?.success == true) {
                updateMessageDelivery(it.first ?: "", false)
            }
        }
        // The pair's first value goes to convertBodiesToData with the messages, and the window
        // list is replaced only on SUCCESS.
        repo.getMessagesLiveData.observeForever { messagesResponse ->
            if (messagesResponse.second.status == ChatCoreApiStatus.SUCCESS) {
                messageCountLiveData.value = curator.convertBodiesToData(
                    messagesResponse.second.data?.messages,
                    messagesResponse.first
                )
            }
            getMessagesLiveData.value = messagesResponse.second
        }
        repo.mediaUrlLiveData.observeForever {
            mediaUrlLiveData.value = it
        }

        // A false status starts the banner timer only when no reconnection is marked as running
        // and the link still counts as connected.
        mqttStatusLiveData.observeForever {
            if (!it) {
                if (!isMqttReconnecting && isMqttConnected()) {
                    mqttDisconnected()
                }
            }
        }
        // The observer stays registered until onCleared removes it under the same key.
        EventBus.addListener(MqttEventBridge.BridgeEventKey, mqttEventObserver)

        // Zia submits and ordinary sends share one queue, so either kind of result moves it
        // forward.
        repo.ziaSubmitLiveData.observeForever {
            ziaSubmitLiveData.value = it

            if (it.second.status != ChatCoreApiStatus.LOADING) {
                // Send next queued message
                sendNextQueuedMessage()
            }
        }
    }

    /**
     * Does nothing once a subscription has set the status to true. Otherwise it cancels the job
     * from mqttSubscribed and starts the banner timer on IO.
     */
    fun mqttDisconnected() {
        if (mqttStatusLiveData.value == true) return
        pendingMqttDisconnectJob?.cancel()
        mqttDisconnectJob = viewModelScope.launch(Dispatchers.IO) {
            delay(ChatConfig.mqttDisconnectedBannerTimeout)
            // After the delay it checks whichever job the field holds at that moment, so a cancel
            // from mqttSubscribed suppresses the banner.
            if (mqttDisconnectJob?.isActive == true) mqttDisconnectedLiveData.postValue(true)
        }
    }

    /**
     * Runs on IO. It removes the retry banner first, fetches a session only when the constructor's
     * topic configs are incomplete, and then fetches messages after the stored cursor.
     */
    fun mqttReconnectionFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            // The same id is removed here and added again on ERROR, so a failed retry brings the
            // same banner back.
            showMqttBanner(show = false, bannerId = 200)
            if (isPubSubConfigMissing()) {
                val sessionResponse =
                    repo.getSessionFromGetOrCreateIssue(
                        sessionId,
                        initData?.conversationContext
                    ) ?: return@launch
                // A null response or a LOADING, logout or no-data status ends the flow silently,
                // without a banner and without the message fetch.
                when (sessionResponse.status) {
                    ChatCoreApiStatus.LOADING, ChatCoreApiStatus.LOGOUT_USER_ERROR, ChatCoreApiStatus.DATA_NOT_AVAILABLE -> {
                        return@launch
                    }

                    ChatCoreApiStatus.SUCCESS -> {
                        (sessionResponse.data as? StartSessionResponse)?.session?.let { pubsubConfig ->
                            processSession(pubsubConfig)
                        }
                        (sessionResponse.data as? StartSessionResponse)?.actions?.let {
                            ziaActionsLiveData.postValue(it)
                        }
                    }

                    // A session ERROR shows the retry banner and skips the message fetch.
                    ChatCoreApiStatus.ERROR -> {
                        showMqttBanner(show = true, bannerId = 200)
                        return@launch
                    }

                    // EXCEPTION reports error 1 instead of showing the banner.
                    ChatCoreApiStatus.EXCEPTION -> {
                        errorLiveData.postValue(1)
                        return@launch
                    }
                }
            }

            // Without a conversation id no messages are fetched, even after the session succeeded.
            val conversationId = initData?.conversationId ?: return@launch
            // Unlike getAllMessages, this passes false and the stored cursor.
            val messagesResponse: ChatCoreBaseResponse<GetMessageResponse> =
                repo.callGetMessages(
                    ChatSession.getClientId(),
                    conversationId,
                    false,
                    repo.lastInternalMessageId
                )
            // Only ERROR brings the banner back; EXCEPTION and the other statuses leave it hidden.
            if (messagesResponse.status == ChatCoreApiStatus.ERROR) {
                showMqttBanner(show = true, bannerId = 200)
            }
        }
    }

    /**
     * With show true it builds a banner with the retry text and a small outlined "try again"
     * button and adds it under bannerId. With show false it removes whatever banner has that id.
     */
    fun showMqttBanner(show: Boolean, bannerId: Int) {
        if (show) {
            val formBanner = ErrorStateBannerData(bannerId).apply {
                // Strings come from the application context, so this works on any thread and for
                // any screen.
                bannerText = TextData(
                    ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast)
                )
                rightButtonData = ButtonData().apply {
                    type = "outline"
                    text = ChatSdk.getApplicationContext().resources.getString(R.string.try_again)
                    this.color = ColorData("white", null)
                    this.bgColor = ColorData("red", "600")
                    borderColor = ColorData("white", null)
                    size = "small"
                }
            }
            bannerHandler.addBanner(formBanner)
        } else {
            bannerHandler.removeBanner(bannerId)
        }
    }

    /**
     * Returns null when the mapper cannot turn the body into bubble data.
     */
    fun mapMessageBody(messageBody: MessageBody): ChatCollectionData? {
        return curator.toBubbleData(messageBody)
    }

    /**
     * Bodies the mapper cannot map are dropped. It uses setValue, which LiveData allows only on
     * the main thread.
     */
    fun emitIncomingMessage(messageBody: MessageBody) {
        val windowData = curator.toBubbleData(messageBody) ?: return
        newMessagesLiveData.value = Pair(false, curator.buildChatWindows(windowData))
    }

    /**
     * Posts a LOADING pair at once so the window can show progress for this request, then replaces
     * it with the repository's result.
     */
    fun callDynamicZiaRequest(requestActionContent: RequestActionContent) {
        dynamicRequestLiveData.postValue(
            Pair(
                requestActionContent,
                ChatCoreBaseResponse.loading()
            )
        )
        // viewModelScope runs this on the main dispatcher; the repository call suspends there.
        viewModelScope.launch {
            dynamicRequestLiveData.postValue(repo.callDynamicRequest(requestActionContent))
        }
    }


    /**
     * Only an explicit true counts; null and false both mean not connected.
     */
    fun isMqttConnected(): Boolean {
        return mqttConnectedLiveData.value == true
    }

    /**
     * Passes isSuccess through to the repository. Only true rebuilds every sectioned window and
     * resets the count to 0. setValue here means it must be called on the main thread.
     */
    fun updateMessageDelivery(messageId: String, isSuccess: Boolean) {
        repo.deleteFailedMessage(messageId, isSuccess)
        if (isSuccess) messageCountLiveData.value = Pair(0, curator.buildSectionedWindows())
    }

    /**
     * Returns false for a null response and for every status except SUCCESS. SUCCESS returns true
     * even when appConfigs is null, and then nothing in ChatConfig changes.
     */
    suspend fun getAppConfig(): Boolean {
        val configResponse = repo.callGetAppConfig() ?: return false
        when (configResponse.status) {
            ChatCoreApiStatus.SUCCESS -> {
                val appConfig = (configResponse.data as? AppConfigResponse)?.appConfigs
                if (appConfig != null) {
                    // Each field overwrites the global ChatConfig value only when the server sent
                    // it; absent fields keep their previous values.
                    appConfig.isSwipeLeftEnabled?.let { ChatConfig.isSwipeLeftEnabled = it }
                    appConfig.isReplyEnabled?.let { ChatConfig.isReplyEnabled = it }
                    appConfig.isImageAutoDownloadEnabled?.let { ChatConfig.isImageAutoDownloadEnabled = it }
                    appConfig.maxEventBufferSize?.let { ChatConfig.maxEventBufferSize = it }
                    appConfig.maxEventBufferResetTime?.let { ChatConfig.maxEventBufferResetTime = it }
                    appConfig.maxNumberOfImageSelectable?.let { ChatConfig.maxNumberOfImageSelectable = it }
                    appConfig.retryScreenRetriesCount?.let { ChatConfig.retryScreenRetriesCount = it }
                    appConfig.mqttRetriesCount?.let { ChatConfig.mqttRetriesCount = it }
                    appConfig.oldMessagesKeepTime?.let { ChatConfig.oldMessagesKeepTime = it }
                    appConfig.mqttDisconnectedBannerTimeout?.let { ChatConfig.mqttDisconnectedBannerTimeout = it }
                    appConfig.mqttConnectedBannerTimeout?.let { ChatConfig.mqttConnectedBannerTimeout = it }
                    appConfig.fileUploadChunkSize?.let { ChatConfig.fileUploadChunkSize = it }
                    appConfig.imageMaxDimen?.let { ChatConfig.imageMaxDimen = it }
                    appConfig.minAudioTime?.let { ChatConfig.minAudioTime = it }
                    appConfig.maxAudioTime?.let { ChatConfig.maxAudioTime = it }
                    appConfig.mqttConnectionWaitingTime?.let { ChatConfig.mqttConnectionWaitingTime = it }
                    // The Elvis form does the same as the let lines: a null keeps the current
                    // value.
                    ChatConfig.audioAttachmentTitle = appConfig.audioAttachmentTitle ?: ChatConfig.audioAttachmentTitle
                    ChatConfig.audioAttachmentSubtitle1 = appConfig.audioAttachmentSubtitle1 ?: ChatConfig.audioAttachmentSubtitle1
                    ChatConfig.audioAttachmentSubtitle2 = appConfig.audioAttachmentSubtitle2 ?: ChatConfig.audioAttachmentSubtitle2
                    ChatConfig.audioAttachmentSubmitButton = appConfig.audioAttachmentSubmitButton ?: ChatConfig.audioAttachmentSubmitButton
                    appConfig.typingFeatureEnabled?.let { ChatConfig.typingFeatureEnabled = it }
                    appConfig.typingFeatureSubscriptionThrottle?.let { ChatConfig.typingFeatureSubscriptionThrottle = it }
                    appConfig.typingFeaturePublishingThrottle?.let { ChatConfig.typingFeaturePublishingThrottle = it }
                    appConfig.isCameraEnabled?.let { ChatConfig.isCameraEnabled = it }
                    appConfig.isLibraryEnabled?.let { ChatConfig.isLibraryEnabled = it }
                    appConfig.isAudioRecordingEnabled?.let { ChatConfig.isAudioRecordingEnabled = it }
                    appConfig.isLocationSharingEnabled?.let { ChatConfig.isLocationSharingEnabled = it }
                    appConfig.isContactEnabled?.let { ChatConfig.isContactEnabled = it }
                    ChatConfig.cameraConfig = appConfig.cameraConfig ?: ChatConfig.cameraConfig
                    ChatConfig.libraryConfig = appConfig.libraryConfig ?: ChatConfig.libraryConfig
                    ChatConfig.audioConfig = appConfig.audioConfig ?: ChatConfig.audioConfig
                    ChatConfig.locationConfig = appConfig.locationConfig ?: ChatConfig.locationConfig
                    ChatConfig.contactConfig = appConfig.contactConfig ?: ChatConfig.contactConfig
                    // The three null checks must all pass before the !! dereference; otherwise the
                    // current button, title or placeholder is kept.
                    ChatConfig.shareLocationButton = if (appConfig.locationConfig == null || appConfig.locationConfig?.shareLocationData == null || appConfig.locationConfig?.shareLocationData?.button == null) ChatConfig.shareLocationButton else appConfig.locationConfig?.shareLocationData?.button!!
                    ChatConfig.shareLocationTitle = if (appConfig.locationConfig == null || appConfig.locationConfig?.shareLocationData == null || appConfig.locationConfig?.shareLocationData?.title == null) ChatConfig.shareLocationTitle else appConfig.locationConfig?.shareLocationData?.title!!
                    ChatConfig.shareLocationPlaceholderText = if (appConfig.locationConfig == null || appConfig.locationConfig?.shareLocationData == null || appConfig.locationConfig?.shareLocationData?.placeholderText == null) ChatConfig.shareLocationPlaceholderText else appConfig.locationConfig?.shareLocationData?.placeholderText!!
                    return true
                }
                return true
            }
            ChatCoreApiStatus.ERROR -> return false
            ChatCoreApiStatus.EXCEPTION -> {
                // EXCEPTION is the only status that also reports error 1.
                errorLiveData.postValue(1)
                return false
            }

            // These statuses are not expected from this call and count as failure.
            ChatCoreApiStatus.LOADING, ChatCoreApiStatus.LOGOUT_USER_ERROR, ChatCoreApiStatus.DATA_NOT_AVAILABLE -> return false
        }
    }

    /**
     * Returns true at once when the constructor's ConversationResponse already yields all three
     * topic configs. Otherwise it calls the get-or-create session endpoint and applies the result.
     */
    suspend fun getConversationConfig(): Boolean {
        if (!isPubSubConfigMissing()) return true
        val sessionResponse =
            repo.getSessionFromGetOrCreateIssue(
                sessionId,
                initData?.conversationContext
            ) ?: return false
        // The same status handling as mqttReconnectionFlow, except that ERROR returns false
        // without showing a banner.
        when (sessionResponse.status) {
            ChatCoreApiStatus.LOADING, ChatCoreApiStatus.LOGOUT_USER_ERROR, ChatCoreApiStatus.DATA_NOT_AVAILABLE -> return false
            ChatCoreApiStatus.SUCCESS -> {
                (sessionResponse.data as? StartSessionResponse)?.session?.let { pubsubConfig ->
                    processSession(pubsubConfig)
                }
                (sessionResponse.data as? StartSessionResponse)?.actions?.let {
                    ziaActionsLiveData.postValue(it)
                }
                return true
            }

            ChatCoreApiStatus.ERROR -> {
                return false
            }

            ChatCoreApiStatus.EXCEPTION -> {
                errorLiveData.postValue(1)
                return false
            }
        }
    }

    fun getConversationId(): String? {
        return initData?.conversationId
    }

    /**
     * SUCCESS returns true even if applyPubSubConfig finds fields missing and changes nothing.
     */
    suspend fun getPubSubConfig(): Boolean {
        val configResponse = repo.callGetPubSubConfig() ?: return false
        when (configResponse.status) {
            ChatCoreApiStatus.SUCCESS -> {
                applyPubSubConfig((configResponse.data as? PubSubConfigResponse))
                return true
            }

            ChatCoreApiStatus.ERROR -> {
                return false
            }

            ChatCoreApiStatus.EXCEPTION -> {
                errorLiveData.postValue(1)
                return false
            }

            ChatCoreApiStatus.LOADING, ChatCoreApiStatus.LOGOUT_USER_ERROR, ChatCoreApiStatus.DATA_NOT_AVAILABLE -> return false
        }
    }

    /**
     * Copies the session's ids and topic configs into ChatSession and initData. Each missing piece
     * is logged under MISSING_ESSENTIAL_DATA with its own type and leaves the previous value in
     * place. With initData null, only ChatSession and the logs change.
     */
    fun processSession(session: ChatSessionPubSubChannel) {
        val conversationId = session.conversationId
        if (conversationId != null) {
            ChatSession.setConversationId(conversationId)
            initData?.conversationId = conversationId
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_conversation_id")
            )
        }
        val sessionId = session.sessionId
        if (sessionId != null) {
            ChatSession.setSessionId(sessionId)
            initData?.sessionId = sessionId
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_session_id")
            )
        }
        // Logged on every call, whatever the session status is.
        ChatErrorReporter.trackEvent("CHAT_INIT_MODE", eventValue = session.status.toString())

        val conversationTopic = session.conversationPubsubInfo?.topic
        val conversationQos = session.conversationPubsubInfo?.qos
        val conversationUserTopic = session.conversationUserPubsubInfo?.topic
        val conversationUserQos = session.conversationUserPubsubInfo?.qos
        val typingTopic = session.typingPubsubInfo?.topic
        val typingQos = session.typingPubsubInfo?.qos
        val userChannelTopic = session.userChannelPubSubConfig?.topic
        val userChannelQos = session.userChannelPubSubConfig?.qos

        // Topic and qos must both be present; qos is converted with toInt() before it is stored.
        if (conversationTopic != null && conversationQos != null) {
            initData?.conversationMqttConfig = MqttTopicConfig(conversationTopic, conversationQos.toInt())
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_conversation_config")
            )
        }
        if (conversationUserTopic != null && conversationUserQos != null) {
            initData?.conversationUserMqttConfig = MqttTopicConfig(conversationUserTopic, conversationUserQos.toInt())
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_conversation_user_config")
            )
        }
        if (typingTopic != null && typingQos != null) {
            initData?.typingMqttConfig = MqttTopicConfig(typingTopic, typingQos.toInt())
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_typing_config")
            )
        }
        if (userChannelTopic != null && userChannelQos != null) {
            initData?.userChannelMqttConfig = MqttTopicConfig(userChannelTopic, userChannelQos.toInt())
        } else {
            ChatErrorReporter.logEvent(
                eventTag = "MISSING_ESSENTIAL_DATA",
                eventValue = mapOf("type" to "session_channel_config")
            )
        }

        // Subscription happens here only when the link already counts as connected; when it does
        // not, this method subscribes to nothing.
        if (isMqttConnected()) {
            viewModelScope.launch(Dispatchers.Main) {
                // Uses the auth data and topic list that initData holds after the four updates
                // above.
                subscriber.subscribe(initData?.mqttAuthData, initData?.mqttTopicList())
            }
        }
        pubSubChannelLiveData.postValue(session)
    }

    /**
     * All eight values must be present; if any one is null, nothing changes and no error is
     * logged.
     */
    fun applyPubSubConfig(pubsubConfigResponse: PubSubConfigResponse?) {
        val userName = pubsubConfigResponse?.config?.client?.username
        val password = pubsubConfigResponse?.config?.client?.password
        val keepAliveTime = pubsubConfigResponse?.config?.client?.keepAliveTime
        val clientId = pubsubConfigResponse?.config?.client?.clientID
        val brokerUrl = pubsubConfigResponse?.config?.broker?.url
        val presence = pubsubConfigResponse?.presence
        val channelTopic = pubsubConfigResponse?.userPubSub?.topic
        val channelQos = pubsubConfigResponse?.userPubSub?.qos
        // On success it sets the client id, broker URL and presence for the session, and stores
        // the credentials and the user channel topic in initData.
        if (userName != null && password != null && clientId != null && brokerUrl != null && presence != null && channelTopic != null && channelQos != null && keepAliveTime != null) {
            ChatSession.setMqttInitConfig(
                clientId,
                brokerUrl,
                presence
            )
            initData?.mqttAuthData = MqttAuthData(
                userName,
                password,
                keepAliveTime
            )
            initData?.userMqttConfig = MqttTopicConfig(channelTopic, channelQos)
        }
    }

    /**
     * Discards any previous initData, copies in the non-null arguments and the constructor's topic
     * configs, logs the time, and hands the rest of start-up to the overload that takes the
     * timestamp.
     */
    fun initiateStartUpFlow(
        payload: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        mqttTopicConfig: MqttTopicConfig?
    ) {
        initData = ChatSDKMainActivityInitData()
        payload?.let { initData?.payloadArgs = it }
        conversationId?.let { initData?.conversationId = it }
        conversationContext?.let { initData?.conversationContext = it }
        mqttAuthData?.let { initData?.mqttAuthData = it }
        mqttTopicConfig?.let { initData?.userMqttConfig = it }
        // Each of the three configs is set only when toTopicConfig returns non-null. The user
        // topic comes from the mqttTopicConfig argument instead.
        conversationResponse?.run {
            this.conversationUserPubsubInfo.toTopicConfig()?.let {
                initData?.conversationUserMqttConfig = it
            }
            this.conversationPubsubConfig.toTopicConfig()?.let {
                initData?.conversationMqttConfig = it
            }
            this.typingEventsPubsubInfo.toTopicConfig()?.let {
                initData?.typingMqttConfig = it
            }
        }
        startUpCount++
        val timeStamp = System.currentTimeMillis()
        ChatErrorReporter.logEvent(
            eventTag = "LOADER_VISIBLE",
            eventValue = mapOf("current_time" to timeStamp.toString())
        )
        // The suspend start-up steps run on viewModelScope, so clearing the ViewModel cancels
        // them.
        viewModelScope.launch {
            this@ChatSDKMainActivityVM.initiateStartUpFlow(
                timeStamp
            )
        }
    }

    /**
     * True when any of the three constructor-given configs fails to convert. It looks only at
     * conversationResponse and not at initData, so a session fetched earlier does not change the
     * answer and later calls fetch the session again.
     */
    private fun isPubSubConfigMissing(): Boolean {
        return conversationResponse?.conversationUserPubsubInfo.toTopicConfig() == null ||
                conversationResponse?.conversationPubsubConfig.toTopicConfig() == null ||
                conversationResponse?.typingEventsPubsubInfo.toTopicConfig() == null
    }

    /**
     * Returns at once when ChatSession reports MQTT as enabled. Otherwise it drops the
     * credentials, the user topic and the shared client, then fetches the pub-sub config again on
     * IO.
     */
    fun startMqttReconnection() {
        if (ChatSession.isMqttEnabled()) return
        mqttRetryCount = 0
        initData?.mqttAuthData = null
        initData?.userMqttConfig = null
        // The holder is a shared object, so this clears the client for every user of it, not just
        // this screen.
        ZMqttClientHolder.client = null

        viewModelScope.launch(Dispatchers.IO) {
            this@ChatSDKMainActivityVM.fetchPubSubConfig()
        }
    }

    /**
     * Removes the EventBus listener added in init and cancels the repository scope before the base
     * cleanup.
     */
    override fun onCleared() {
        EventBus.removeListener(MqttEventBridge.BridgeEventKey, mqttEventObserver)
        repo.cancelScope()
        super.onCleared()
    }

    /**
     * Shows a SENDING bubble owned by the user, queues the send, and starts the queue if it is
     * idle. The caller's messageId links the bubble, the queue entry and any later removal.
     */
    fun queueTextMessage(message: String, messageId: String, replyData: ReplyData?) {
        val textMessage = TextData(
            message,
            isSelectable = 1,
            maxLines = 2
        )
        val currentTimeMillis = System.currentTimeMillis()
        // Text up to 512 characters starts expanded; a 600-character message starts collapsed.
        val windowData = TextBubbleData(
            text = textMessage,
            isExpanded = message.length <= 512,
            messageId = messageId,
            internalMessageId = null,
            timestamp = currentTimeMillis,
            hasPrimaryUserRead = null,
            owner = OwnerData(
                ownerType = OwnerType.SENDER,
                ownerClientId = ChatSession.getClientId(),
                ownerId = ChatSession.getUserId(),
                ownerName = ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            ),
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING
        )
        // setValue: this method must be called on the main thread.
        newMessagesLiveData.value =
            Pair(true, curator.buildChatWindows(windowData))

        sendMessageQueue.add(
            SendMessageQueueData(
                TextMessageQueueData(message),
                messageId,
                replyData?.let { curator.toReplyMessageData(it) },
                1,
                "text_message"
            )
        )
        // Check if queue is running
        if (!isMessageQueueRunning)
            sendNextQueuedMessage()
    }

    /**
     * Creates its own id and shows the location as an image bubble in LOCATION state before it
     * queues the coordinates, image and text.
     */
    fun queueLocationMessage(
        data: SendLocationData,
        initialInputText: String,
        replyData: ReplyData?
    ) {
        val messageId = ChatMediaUtils.generateUniqueId()
        val imageData =
            ImageData(
                data.locationImage
            )

        val windowData = ImageBubbleData(
            image = imageData,
            imageNetworkState = ImageNetworkState.LOCATION,
            isExpanded = initialInputText.length <= 512,
            text = TextData(
                initialInputText,
                isSelectable = 1,
                maxLines = 2
            ),
            messageId = messageId,
            internalMessageId = null,
            timestamp = System.currentTimeMillis(),
            imageBubbleMetaData = null,
            hasPrimaryUserRead = null,
            owner = OwnerData(
                ownerType = OwnerType.SENDER,
                ownerClientId = ChatSession.getClientId(),
                ownerId = ChatSession.getUserId(),
                ownerName = ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            ),
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING,
            locationLatitude = data.latitude,
            locationLongitude = data.longitude
        )

        newMessagesLiveData.value =
            Pair(true, curator.buildChatWindows(windowData))

        sendMessageQueue.add(
            SendMessageQueueData(
                LocationMessageQueueData(
                    data.locationImage,
                    data.latitude,
                    data.longitude,
                    initialInputText,
                    null
                ),
                messageId,
                replyData?.let { curator.toReplyMessageData(it) },
                1,
                "location"
            )
        )
        // Check if queue is running
        if (!isMessageQueueRunning)
            sendNextQueuedMessage()
    }

    /**
     * Unlike the other queue* methods, this queues and may start sending before it shows the
     * bubble. The bubble is owned by ZIA_SENDER and carries ttl, parent id, primary flag and
     * expected answers.
     */
    private fun queueZiaMessage(
        initialInputText: String?,
        isPrimaryMessage: Boolean,
        messageId: String,
        associatedParentMessageId: String,
        expectedMessage: BotAnswerBluePrint?,
        ttl: Long
    ) {
        sendMessageQueue.add(
            SendMessageQueueData(
                ZiaMessageQueueData(
                    initialInputText ?: "", expectedMessage, isPrimaryMessage,
                    associatedParentMessageId, ttl
                ), messageId, null, 1, "zia_message"
            )
        )
        // Check if queue is running
        if (!isMessageQueueRunning)
            sendNextQueuedMessage()

        val currentTimeMillis = System.currentTimeMillis()
        val windowData = TextBubbleData(
            text = TextData(
                initialInputText,
                isSelectable = 1,
                maxLines = 2
            ),
            isExpanded = (initialInputText?.length ?: 0) <= 512,
            messageId = messageId,
            internalMessageId = null,
            timestamp = currentTimeMillis,
            hasPrimaryUserRead = null,
            owner = OwnerData(
                ownerType = OwnerType.ZIA_SENDER,
                ownerClientId = ChatSession.getClientId(),
                ownerId = ChatSession.getUserId(),
                ownerName = ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            ),
            replyData = null,
            ziaBaseMetaData = ZiaBaseMetaData(ttl, associatedParentMessageId, isPrimaryMessage, expectedMessage),
            deliveryStatus = DeliveryStatus.SENDING
        )
        newMessagesLiveData.value = Pair(true, curator.buildChatWindows(windowData))
        // Hides the parent question's interactive children once an answer to it has been queued.
        childVisibilityLiveData.value =
            Pair(associatedParentMessageId, ZiaChildVisibility.GONE)
    }

    /**
     * Creates its own id. The owner is ZIA_SENDER only for a non-empty parent id, while Zia
     * metadata is attached for any non-null parent id. So a parent id of "" gives metadata with a
     * SENDER owner.
     */
    fun queueAudioMessage(
        data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData,
        initialInputText: String?,
        replyData: ReplyData?
    ) {
        val messageId = ChatMediaUtils.generateUniqueId()
        val parentMessageId = data.parentMessageId

        val windowData = AudioBubbleData(
            audioMetaData = data.metaData,
            path = data.mediaUri,
            isExpanded = (initialInputText?.length ?: 0) <= 512,
            hasPrimaryUserRead = null,
            internalMessageId = null,
            text = TextData(
                initialInputText,
                isSelectable = 1,
                maxLines = 2,
            ),
            messageId = messageId,
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING,
            ziaBaseMetaData = parentMessageId?.let {
                ZiaBaseMetaData(0L, it, false, "")
            },
            owner = OwnerData(
                ownerType = if (parentMessageId.isNullOrEmpty()) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                ownerClientId = ChatSession.getClientId(),
                ownerId = ChatSession.getUserId(),
                ownerName = ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            ),
            timestamp = System.currentTimeMillis(),
        )

        newMessagesLiveData.value =
            Pair(true, curator.buildChatWindows(windowData))

        val replyMessageData = replyData?.let { curator.toReplyMessageData(it) }
        // Upload path built from the conversation id and message id with an .aac extension.
        val internalPath = "${initData?.conversationId}/$messageId.aac"

        sendMessageQueue.add(
            SendMessageQueueData(
                MediaMessageQueueData(
                    data.mediaUri,
                    initialInputText,
                    internalPath,
                    SupportedContentTypes.AUDIO.value,
                    data.metaData,
                    data.parentMessageId
                ),
                messageId,
                replyMessageData,
                1,
                "media_message"
            )
        )
        // Check if queue is running
        if (!isMessageQueueRunning)
            sendNextQueuedMessage()
    }

    /**
     * Shows the bubble in TO_BE_UPLOADED state with the image's real size, then queues it as media
     * under a .jpeg path. The caller supplies messageId, and the parent id follows the same
     * empty-string rule as audio.
     */
    fun queueImageMessage(
        metadata: MediaMetaData,
        initialInputText: String?,
        messageId: String,
        replyData: ReplyData?,
        associatedParentMessageId: String?
    ) {
        // Read only the image bounds, the bitmap itself is not loaded
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // When the file cannot be decoded, outWidth and outHeight stay -1 and the bubble gets
        // those sizes.
        BitmapFactory.decodeFile(metadata.output_image_path ?: "", options)
        val width = options.outWidth
        val height = options.outHeight
        val windowData = ImageBubbleData(
            image = ImageData(
                metadata.output_image_path ?: "", width = width, height = height
            ),
            imageNetworkState = ImageNetworkState.TO_BE_UPLOADED,
            text = TextData(
                initialInputText,
                isSelectable = 1,
                maxLines = 2,
            ),
            isExpanded = (initialInputText?.length ?: 0) <= 512,
            messageId = messageId,
            internalMessageId = null,
            hasPrimaryUserRead = null,
            replyData = replyData,
            deliveryStatus = DeliveryStatus.SENDING,
            ziaBaseMetaData = associatedParentMessageId?.let {
                ZiaBaseMetaData(0L, it, false, "")
            },
            owner = OwnerData(
                ownerType = if (associatedParentMessageId.isNullOrEmpty()) OwnerType.SENDER else OwnerType.ZIA_SENDER,
                ownerClientId = ChatSession.getClientId(),
                ownerId = ChatSession.getUserId(),
                ownerName = ChatSdk.getApplicationContext().resources.getString(R.string.owner_you)
            ),
            timestamp = System.currentTimeMillis(),
            imageBubbleMetaData = metadata
        )

        newMessagesLiveData.value =
            Pair(true, curator.buildChatWindows(windowData))

        val replyMessageData = replyData?.let { curator.toReplyMessageData(it) }
        sendMessageQueue.add(
            SendMessageQueueData(
                MediaMessageQueueData(
                    metadata.output_image_path ?: "",
                    initialInputText,
                    "${initData?.conversationId}/$messageId.jpeg",
                    SupportedContentTypes.IMAGE.value,
                    metadata,
                    associatedParentMessageId
                ),
                messageId,
                replyMessageData,
                1,
                "media_message"
            )
        )

        // Check if queue is running
        if (!isMessageQueueRunning)
            sendNextQueuedMessage()
    }

    /**
     * Picks the first case that applies: a ready answer blueprint; a selected normal or text-box
     * child; a template with stepper children; otherwise the plain text with no blueprint. Every
     * branch that sends goes through queueZiaMessage.
     */
    fun sendInteractiveResponse(
        selectedZiaInteractiveChildItem: ZiaInteractiveChildData?,
        selectedTemplateChildData: ZiaBaseChatBubbleData?,
        messageId: String,
        parentDataInternalMessageId: String,
        ttl: Long,
        isPrimaryMessage: Boolean,
        interactiveChildOptions: BotAnswerBluePrint?,
        initialInputText: String?
    ) {
        // A blueprint supplied by the caller is queued unchanged with the caller's text.
        if (interactiveChildOptions != null) {
            queueZiaMessage(
                initialInputText,
                isPrimaryMessage,
                messageId,
                parentDataInternalMessageId,
                interactiveChildOptions,
                ttl
            )
        } else if (selectedZiaInteractiveChildItem != null) {
            if (selectedZiaInteractiveChildItem.type is ZiaNormalInteractiveType) {
                // Only the first label is used. Because normalInputText starts empty, the ", "
                // branch is never taken, and a label "Yes" gives the text "Yes".
                val normalTextBoxContent = selectedZiaInteractiveChildItem.content.labels.getOrNull(0)
                var normalInputText = ""
                normalTextBoxContent?.let {
                    normalInputText = normalInputText +
                            (if (normalInputText == "") it.textData.text else ", " + it.textData.text)
                }
                val expectedMessagesList = mutableListOf<ExpectedMessages>()
                val optionsList = mutableListOf<Options>()
                // Every normal answer expects a text message at position 0.
                expectedMessagesList.add(ExpectedMessages(0, "text_message"))
                selectedZiaInteractiveChildItem.action?.let {
                    val action = it as? ZiaBaseAction
                    // Other action types add a second expected message at position 1, with "text"
                    // mapped to "text_message". An "image" action adds (1, "image"), while
                    // "normal", "call" and "deeplink" add nothing. An action that is not a
                    // ZiaBaseAction gives a null type and adds nothing.
                    if (action?.type != "normal" && action?.type != "call" && action?.type != "deeplink") {
                        val expectedType = if (action?.type != "text") action?.type else "text_message"
                        if (expectedType != null) expectedMessagesList.add(
                            ExpectedMessages(1, expectedType)
                        )
                    }
                    val actionType = action?.type
                    // Call and deeplink options get a fresh request action with no content; any
                    // other type passes the item's own action. When the item has no action the
                    // option list stays empty.
                    if (actionType == "call" || actionType == "deeplink") {
                        optionsList.add(
                            Options(
                                ZiaOptionInputRequestAction(
                                    actionType,
                                    null
                                ),
                                selectedZiaInteractiveChildItem.id,
                                "normal",
                                selectedZiaInteractiveChildItem.valueId
                            )
                        )
                    } else optionsList.add(
                        Options(
                            selectedZiaInteractiveChildItem.action,
                            selectedZiaInteractiveChildItem.id,
                            "normal",
                            selectedZiaInteractiveChildItem.valueId
                        )
                    )
                }
                queueZiaMessage(
                    normalInputText, isPrimaryMessage, messageId,
                    parentDataInternalMessageId,
                    BotAnswerBluePrint(
                        expectedMessagesList,
                        optionsList
                    ),
                    ttl
                )
            } else if (selectedZiaInteractiveChildItem.type is ZiaTextBoxInteractiveType) {
                // Without input text a text-box child queues nothing and shows no bubble.
                if (initialInputText != null) {
                    val options = listOf(
                        Options(
                            ZiaOptionInputRequestAction(
                                "text",
                                ZiaTextBoxRequestActionContent(initialInputText)
                            ),
                            selectedZiaInteractiveChildItem.id,
                            "normal",
                            selectedZiaInteractiveChildItem.valueId
                        )
                    )
                    val expectedMessages = listOf(
                        ExpectedMessages(
                            0,
                            "text_message"
                        )
                    )
                    queueZiaMessage(
                        initialInputText,
                        isPrimaryMessage,
                        messageId,
                        parentDataInternalMessageId,
                        BotAnswerBluePrint(expectedMessages, options),
                        ttl
                    )
                }
            }
        } else if (selectedTemplateChildData != null) {
            val allSelectedTypes = mutableListOf<Options>()
            val expectedMessageList = mutableListOf<ExpectedMessages>()

            // Only a primary message expects a follow-up text, at position 1.
            if (isPrimaryMessage) expectedMessageList.add(
                ExpectedMessages(
                    1,
                    "text_message"
                )
            )

            var stepperInputText = ""
            // Only stepper children with a non-zero minValue become options and text. Minimums 2
            // and 1 on "Pizza" and "Coke" give "2 x Pizza, 1 x Coke".
            selectedTemplateChildData.interactiveChildOptions.childs.forEach { optionItem ->
                if (optionItem.type is ZiaStepperInteractiveType) {
                    (optionItem.type as? ZiaStepperInteractiveType)?.minValue?.let {
                        if (it != 0) {
                            if (stepperInputText != "") stepperInputText =
                                "$stepperInputText, "
                            stepperInputText = stepperInputText + it + " x " +
                                    optionItem.content.labels[0].textData.text
                            allSelectedTypes.add(
                                Options(
                                    ZiaOptionInputRequestAction(
                                        "stepper", ZiaStepperRequestActionContent(
                                            it
                                        )
                                    ),
                                    optionItem.id,
                                    "stepper",
                                    optionItem.valueId
                                )
                            )
                        }
                    }
                }
            }

            val expectedMessages = BotAnswerBluePrint(
                expectedMessageList,
                allSelectedTypes
            )
            // When no stepper qualifies, nothing is queued and no bubble is shown.
            if (allSelectedTypes.size > 0) queueZiaMessage(
                stepperInputText,
                isPrimaryMessage,
                messageId,
                parentDataInternalMessageId,
                expectedMessages,
                ttl
            )
        } else {
            // interactiveChildOptions is always null in this branch, so the Zia message carries no
            // blueprint.
            queueZiaMessage(
                initialInputText,
                isPrimaryMessage,
                messageId,
                parentDataInternalMessageId,
                interactiveChildOptions,
                ttl
            )
        }
    }

    /**
     * Drains the outgoing queue one message at a time. It is called when a message is queued while
     * idle, and again from the send and Zia-submit observers once a response is no longer LOADING.
     * This keeps at most one request in flight. An empty queue or a missing conversation id are
     * the only places the running flag is cleared.
     */
    private fun sendNextQueuedMessage() {
        if (sendMessageQueue.isEmpty()) {
            isMessageQueueRunning = false
            return
        }
        // Without a conversation id the message stays queued and the queue stops until the next
        // queue* call.
        if (initData?.conversationId == null) {
            isMessageQueueRunning = false
            return
        }
        // Set before the removal so that queue* calls during this send do not start a second
        // chain.
        isMessageQueueRunning = true
        val currentMessage = sendMessageQueue.remove()
        // A removed message is skipped and its id consumed, and the method recurses until it finds
        // a sendable message or the queue is empty.
        if (currentMessage.messageId in removedMessageIds) {
            removedMessageIds.remove(currentMessage.messageId)
            sendNextQueuedMessage()
            return
        }

        // The reply arrives through the repository's send or Zia-submit LiveData, whose observers
        // call this method again.
        initData?.conversationId?.let { conversationId ->
            repo.sendUserMessageRequest(conversationId, currentMessage)
        }
    }

    /**
     * create ignores modelClass and always builds this class, so the unchecked cast holds only
     * when this ViewModel is the one requested.
     */
    class Factory(
        var repo: ChatSDKMainActivityRepo,
        private val curator: MessageBubbleMapper,
        private val subscriber: MqttSubscriber,
        private val conversationResponse: ConversationResponse?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSDKMainActivityVM(repo, curator, subscriber, conversationResponse) as T
        }
    }

    /** Marks the stored bubble with this client id as read (or unread) by the user. */
    fun markMessageRead(messageId: String?, isRead: Boolean) {
        // Checks every bubble in every stored collection, so duplicate ids are all updated. The
        // objects are changed in place and no LiveData is posted.
        messageId ?: return
        repo.getCollections().forEach { bucket ->
            bucket.chats.forEach { chat ->
                if (chat.messageId == messageId) (chat as? BaseBubbleData)?.hasPrimaryUserRead = isRead
            }
        }
    }

    /**
     * The window's MQTT subscription went through: the link counts as connected, a pending
     * disconnected banner is dropped and, after the poll interval, cleared.
     */
    fun mqttSubscribed(topics: Array<String>) {
        // Posts true, so mqttDisconnected now returns early; then it cancels the banner timer and
        // starts the follow-up job that mqttDisconnected can cancel.
        mqttStatusLiveData.postValue(true)
        mqttDisconnectJob?.cancel()
        pendingMqttDisconnectJob = viewModelScope.launch(Dispatchers.IO) {
            this@ChatSDKMainActivityVM.mqttSubscribed()
        }
    }

    /** Starts the flush timer of buffered read events again. */
    fun resetFlushTimer() {
        // Each call restarts the countdown. The import alias is needed because an unqualified
        // resetFlushTimer() here would resolve to this member.
        eventFlushJob?.cancel()
        eventFlushJob = viewModelScope.launch {
            flushAfterDelay()
        }
    }

    /** Fetches the page of older messages before the stored cursor. */
    fun getUserOldMessagesRequest() {
        // With no conversation id nothing is fetched; otherwise the fetch runs on IO.
        val conversationId = initData?.conversationId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            fetchOldMessages(conversationId)
        }
    }

    /**
     * Queues picked images, one message each in list order; only the last carries the caption.
     * Each is scaled, turned upright and written as a JPEG first (sendImageMessages).
     */
    fun sendMultipleImageMessageRequest(
        imageUrls: ArrayList<String>,
        imageText: String?,
        replyData: ReplyData?,
        ziaMessageQuestionId: String?
    ) {
        // Runs on viewModelScope, so the images are processed and queued only while the ViewModel
        // is alive.
        viewModelScope.launch {
            sendImageMessages(imageUrls, imageText, replyData, ziaMessageQuestionId)
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
