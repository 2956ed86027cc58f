/*
 * Hosts one chat conversation screen. It builds the repository and view model, observes the view
 * model's live data through one observer object per stream, and draws incoming MQTT payloads into
 * the chat window, input bar and banners. Payloads arrive in onMqttMessage and are routed by type
 * to the chat window, to the view model or to performZiaActions, which turns server actions into
 * banners, sheets, intents and pickers. Banner and panel setters record the requested state in a
 * flag field, and most of them force the view to GONE when the view model does not report MQTT as
 * connected. onCreate must create the view model before onViewCreated starts the startup flow and
 * binds the views.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.ChatSdkInitImpl
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.TextInputBottomSheetZiaType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatWindowInteractionProvider
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.BaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ZiaCallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaDeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaFileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaMetaBaseActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ZiaToastActionContent
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import chat.ui.viewholder.ChatHeaderViewHolder
import app.chat.window.api.ChatWindowActions
import app.chat.mainwindow.handlers.ErrorStateRetryListener
import app.chat.mainwindow.handlers.ChatWindowDataObserver
import app.chat.mainwindow.handlers.ChatMediaUrlObserver
import app.chat.mainwindow.handlers.ErrorStateBannerObserver
import app.chat.mainwindow.handlers.SessionChannelObserver
import app.chat.mainwindow.handlers.BannerListObserver
import app.chat.mainwindow.handlers.ZiaChildVisibilityObserver
import app.chat.mainwindow.handlers.SubmitResponseObserver
import app.chat.mainwindow.handlers.DynamicRequestObserver
import app.chat.mainwindow.handlers.SessionResponseObserver
import app.chat.mainwindow.handlers.SendMessageObserver
import app.chat.mainwindow.handlers.StartSessionObserver
import app.chat.mainwindow.handlers.ChatMainWindowResponseHandler
import app.chat.mainwindow.handlers.ChatWindowListUpdater
import unnamed.ChatWindowObserver
import unnamed.ChatFragmentObserver
import unnamed.ChatRestartClickListener
import chat.sdk.session.ChatSession
import chat.support.analytics.ChatErrorReporter
import chat.support.analytics.ConnectionLogData
import chat.support.network.SupportApi
import app.mqtt.listener.ZMqttClientHolder
import chat.notification.SupportNotificationManager
import chat.repository.collection.ChatCollectionStoreImpl
import chat.sdk.ChatConfig
import f.b.c.i.callback.ChatEventListener
import chat.bubble.mapper.MessageBubbleMapper
import chat.bubble.mapper.ButtonDataFactory
import app.mqtt.listener.MqttSubscriber
import app.resources2.ResourceHelper
import app.auth.social.getSafely
import app.utils.hideKeyboard
import chat.utils.StringUtils.fromJson as parseJson
import common.utils.showToast
import kotlinx.android.synthetic.main.fragment_chat_main.*
import com.zomato.chatsdk.chatuikit.chatwindow.setup
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Implements MqttSubscriber so MQTT payloads and topic lists are delivered to this fragment, and
 * ChatHeaderListener so the header's back and info taps land in onBackClicked and onInfoClicked.
 */
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    MqttSubscriber,
    ChatHeaderViewHolder.ChatHeaderListener {

    /**
     * Callbacks the host activity must implement to open bottom sheets, text and audio input,
     * image preview and chat info. onAttach stores the host only when it implements this
     * interface; otherwise listener stays null and every listener call in this class is skipped.
     */
    interface ChatWindowListener : ChatEventListener {
        fun openTextInputBottomSheet(data: TextInputBottomSheetFragmentData)
        fun openActionInputBottomSheet(data: ActionInputBottomSheetType1Data)
        fun onBubbleSelected(bubbleData: BaseBubbleData?)
        fun openChatInfo()
        fun updateUnreadCount(count: Int)
        fun openTextInput(message: String, replyData: ReplyData?)
        fun openAudioInput(
            data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData,
            message: String,
            replyData: ReplyData?
        )

        fun openImagePreview(
            imageSource: ImagePreviewFragment.ImageSource,
            uploadLimit: Int,
            resourceMessage: Int,
            imagePathList: ArrayList<String>,
            caption: String,
            replyData: ReplyData?
        )
    }

    /**
     * Shared with chat_window.setup; onViewCreated gives it a weak reference to the view's
     * lifecycle and registers it there, so it follows the view lifecycle, not the fragment's.
     */
    val lifecycleObserver: ZChatFragmentLifecycleObserver = ZChatFragmentLifecycleObserver()
    /**
     * Inflated lazily into appbarlayout_tool_bar, so it must not be read before the fragment's
     * view exists. onViewCreated binds it only when header data could be built from the arguments.
     */
    val headerHolder: ChatHeaderViewHolder by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_header_type1, appbarlayout_tool_bar, true)
        ChatHeaderViewHolder(view, this)
    }

    /**
     * These flags hold the visibility a caller asked for, which can differ from the view:
     * setTopInfoBannerVisible(true) while MQTT is disconnected stores true but leaves the banner
     * GONE. The JvmName on each setter keeps the generated setter from clashing on the JVM with
     * the same-named setXxxVisible(Boolean) method below.
     */
    @set:JvmName("setInputSnippetVisibleFlag")
    var inputSnippetVisible: Boolean = false
    @set:JvmName("setFeedbackVisibleFlag")
    var feedbackVisible: Boolean = false
    @set:JvmName("setErrorStateBannerVisibleFlag")
    var errorStateBannerVisible: Boolean = false
    @set:JvmName("setErrorStateProgressVisibleFlag")
    var errorStateProgressVisible: Boolean = false
    /**
     * No JvmName is needed here because its method is named setBottomActionBanner.
     * setBottomActionBanner compares against this flag to log only real changes, and leaves it
     * untouched when called with updateStatus false.
     */
    var bottomActionBannerVisible: Boolean = false
    @set:JvmName("setTopInfoBannerVisibleFlag")
    var topInfoBannerVisible: Boolean = false
    /**
     * canResend lets a Zia bubble be resent only when this equals CreateIssueStatusType.bot;
     * handleSendFailure also sends it with its failure reports.
     */
    var createIssueStatus: CreateIssueStatusType? = null
    @Suppress("unused")
    @JvmField
    var pendingCount = 0
    /**
     * Set by the "media" action just before the gallery or camera opens, then read by
     * onCameraImageCaptured and onImagesPicked for the upload limit. If it or its uploadCount is
     * null at that point, no preview is opened.
     */
    var fileUploadAction: ZiaFileUploadActionContent? = null
    /**
     * Stays null when the activity was finishing or destroyed during onCreate; every use in this
     * class is null-safe, so the screen then receives no data from it.
     */
    @JvmField
    var viewModel: ChatSDKMainActivityVM? = null
    @JvmField
    var listener: ChatWindowListener? = null
    /**
     * Built in onViewCreated and handed to both the input snippet and the chat window; onDestroy
     * calls onWindowRefresh on it before leaving MQTT.
     */
    var chatWindowInteraction: ChatWindowActions? = null
    @set:JvmName("setRestartChatBannerVisibleFlag")
    var restartChatBannerVisible: Boolean = false
    val requestActions = ArrayList<RequestActionContent>()
    /**
     * One random id per fragment instance, sent with every loader visible and gone report so the
     * events of one screen can be matched to each other.
     */
    val loaderId = UUID.randomUUID().toString()

    fun getConversationId(): String? = viewModel?.getConversationId()

    fun getTypingTopic(): String? = viewModel?.initData?.typingMqttConfig?.topic

    /**
     * True only when the view exists and the snippet is VISIBLE; canResend uses it to refuse
     * resending the user's own messages while the reply box is hidden.
     */
    fun isInputSnippetShown(): Boolean = input_snippet?.visibility == View.VISIBLE

    /**
     * Entry point for every MQTT payload. The JSON is parsed into MqttMessageData and dispatched
     * on its type; a null model falls into the else branch and is reported as an unsupported event
     * with a null type.
     */
    override fun onMqttMessage(topic: String?, message: String?) {
        val model = parseJson(message, MqttMessageData::class.java)
        when (model?.type) {
            "message" -> {
                // A message is handled only when it carries both the server messageId and the
                // internalMessageId; messages missing either are neither shown nor logged.
                val data = model?.data as? MessageBody ?: return
                val messageId = data.messageId
                val optimisticId = data.internalMessageId
                if (messageId != null && optimisticId != null) {
                    // Records the latest internal id on the repository before the duplicate check,
                    // so it is updated for new and duplicate messages alike.
                    viewModel?.repository?.lastInternalMessageId = data.internalMessageId
                    // The duplicate test checks both the repository's message store and the
                    // bubbles on screen, so a message that is already drawn in the window but not
                    // yet stored is not added a second time.
                    val originalExists = viewModel?.repository?.messageStore?.containsMessage(messageId) ?: false
                    val zombieExists = chat_window.findBubbleByMessageId(messageId) != null
                    if (!originalExists && !zombieExists) {
                        // Genuinely new message
                        viewModel?.emitIncomingMessage(data)
                    } else {
                        // Duplicate — update existing bubble in-place, never re-add
                        val config = viewModel?.mapMessageBody(data)
                        // Duplicate path: the existing bubble's body is replaced, the server id is
                        // paired with the internal id in the repository, and the delivery status
                        // is advanced one step by updateDeliveryStatus.
                        chat_window.updateMessageBody2(messageId, config)
                        viewModel?.repository?.updateInternalMessageId(messageId, optimisticId)
                        updateDeliveryStatus(data.messageId, optimisticId)
                    }
                    // Logged for both new and duplicate messages, with the MQTT client id and both
                    // message ids, so each received bubble can be traced.
                    ChatErrorReporter.logEventContents(
                        null,
                        ChatErrorReporter.getEventBuilder().apply {
                            setEventName("MQTT_MESSAGE_BUBBLE_RECEIVED")
                            setMetaData(
                                ConnectionLogData(
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ChatSession.getMqttInitData().mqttClientId,
                                    null,
                                    data.messageId,
                                    data.internalMessageId
                                ).toParamMap(null)
                            )
                        }
                    )
                }
            }

            "updateMessage" -> {
                // Replaces the body of the bubble with this server id in place; payloads without a
                // MessageBody or a messageId are ignored.
                val body = model?.data as? MessageBody ?: return
                val messageId = body.messageId ?: return
                chat_window.updateMessageBody2(
                    messageId,
                    viewModel?.mapMessageBody(body)
                )
            }

            "blueTickMessages" -> {
                val data = model?.data as? BlueTickMessage ?: return
                val optimisticId = data.internalMessageId ?: return
                // A blue tick moves the bubble found by internal id straight to READ, whatever
                // status it had before.
                updateDeliveryStatus(optimisticId = optimisticId, isMessageDelivered = true)

            }
            "actions" -> {
                // Elements of the list that are not ZiaBaseAction are dropped; openReplySnackBar
                // is false so an error toast already on screen stays visible.
                val data = model?.data as? List<*> ?: return
                performZiaActions(data.filterIsInstance<ZiaBaseAction>(), false)
            }
            "session" -> {
                // Session payloads are handed unchanged to the view model, the same path used by
                // activity results and error responses.
                val data = model?.data as? ChatSessionPubSubChannel ?: return
                viewModel?.processSession(data)
            }
            "event" -> {}
            "typingEvents" -> {
                val data = model?.data as? MqttTypingEvent ?: return
                // Typing events are ignored entirely while ChatConfig.isTypingEnabled is off.
                if (!ChatConfig.isTypingEnabled) return
                // An event counts as the user's own only when both the user id and the client id
                // match the current session; the client id string is parsed with toInt before
                // comparing.
                val isSelf = data.userId == ChatSession
                    .getUserId() && data.clientId?.toInt() == ChatSession.getClientId()
                if (!isSelf) {
                    when (data.type) {
                        "start" -> {
                            val inputView = input_snippet
                            // Only the first word of the sender's name is shown, so a name
                            // "Support Agent" becomes "Support".
                            val name = data.name?.split(' ')?.firstOrNull()
                            // The name is followed by the localized is_typing string inside a
                            // markdown span; TextData is flagged as markdown version 2 so the
                            // input snippet renders that span.
                            val typingText =
                                "$name <regular-300|${ChatSdk.getApplicationContext().resources.getString(R.string.is_typing)}>"
                            inputView.showTypingMessage(
                                TextData(
                                    typingText,
                                    isMarkdown = 1,
                                    markDownVersion = 2
                                )
                            )
                        }

                        "end" -> input_snippet.hideTypingMessage()
                        else -> return
                    }
                }
            }
            else -> ChatErrorReporter.report(
                "UNSUPPORTED_MQTT_EVENT",
                null,
                model?.type
            )
        }
    }

    /**
     * Handles only the "request" and "bottomSheet" action types; other types appear in the summary
     * report but are otherwise ignored. All actions run inside one try, so an exception in one
     * action skips the rest of the list and is logged.
     */
    fun performChatActions(actions: List<ChatBaseAction>) {
        ChatErrorReporter.report(
            "PERFORM_ACTIONS_RECEIVED",
            null,
            actions.map { it.type }.joinToString(),
            "PERFORM_CHAT_ACTIONS"
        )
        try {
            actions.forEach {
                when (it.type) {
                    "request" -> {
                        (it.content as? RequestActionContent)?.let {
                            // Dynamic requests go to the view model; the result comes back through
                            // dynamicRequestLiveData and its observer.
                            viewModel?.callDynamicZiaRequest(it)
                        }
                    }

                    "bottomSheet" -> {
                        (it.content as? BottomSheetDataTypeV1)?.let {
                            val title = it.title
                            val subtitle = it.subtitle
                            // Entries missing either the button or its action are dropped, so
                            // three entries where one lacks buttonAction give a list of two.
                            val buttons = it.buttons?.mapNotNullTo(ArrayList()) { action ->
                                val button = action.button
                                val buttonAction = action.buttonAction
                                if (button != null && buttonAction != null) {
                                    ActionableButton(
                                        button,
                                        buttonAction
                                    )
                                } else {
                                    null
                                }
                            }
                            // The sheet opens only when title, subtitle and the button list are
                            // all non-null; an empty button list still passes this check.
                            if (title != null && subtitle != null && buttons != null) {
                                listener?.openActionInputBottomSheet(ActionInputBottomSheetType1Data(title, subtitle, buttons))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ChatErrorReporter.logException(e, true)
        }
    }

    /**
     * Applies server-driven UI actions in list order. With openReplySnackBar true the Zia error
     * toast is hidden before any action runs. Like performChatActions, the whole loop sits in one
     * try, so an exception aborts the remaining actions and is logged.
     */
    fun performZiaActions(
        actions: List<ZiaBaseAction>,
        openReplySnackBar: Boolean
    ) {
        ChatErrorReporter.report(
            "PERFORM_ACTIONS_RECEIVED",
            null,
            actions.map { it.type }.joinToString(),
            "PERFORM_ZIA_ACTIONS"
        )
        try {
            if (openReplySnackBar) {
                ziaErrorToast.visibility = View.GONE
            }
            actions.forEach {
                when (it.type) {
                    "banner" -> {
                        (it.content as? TopBannerActionContent)?.let {
                            // A "hidden" status hides the top banner; content that is not a
                            // TopBannerActionContent also hides it through the elvis below.
                            if (it.status == "hidden") {
                                setTopInfoBannerVisible(false)
                            } else {
                                var topInfoBannerData: TopInfoBannerData? = null

                                // A banner without a title is not shown; its id is logged so the
                                // server data can be traced.
                                if (it.title == null) {
                                    fun logTopInfoBannerEvent(bannerId: String) {
                                        ChatErrorReporter.logEvent(
                                            "TOP_INFO_BANNER_NO_TITLE",
                                            hashMapOf("banner_id" to bannerId)
                                        )
                                    }
                                    logTopInfoBannerEvent(it.id.toString())
                                    setTopInfoBannerVisible(false)
                                } else {
                                    // When topInfoBanner is null no data is set, but the flag is
                                    // still set to visible by setTopInfoBannerVisible(true).
                                    topInfoBanner?.apply {
                                        topInfoBannerData = it.title?.let { title ->
                                            TopInfoBannerData(
                                                it.id,
                                                title,
                                                it.image,
                                                it.icon,
                                                it.backgroundColor
                                            )
                                        }

                                        setData(topInfoBannerData)
                                    }
                                    setTopInfoBannerVisible(true)
                                }
                            }
                        } ?: setTopInfoBannerVisible(false)
                    }
                    "reply_box" -> {
                        (it.content as? ZiaReplyActionContent)?.let {
                            // Any status other than "hidden", including null, shows the input
                            // snippet.
                            if (it.status == "hidden") {
                                setInputSnippetVisible(false)
                            } else {
                                setInputSnippetVisible(true)
                            }
                        }
                    }
                    "text" -> {
                        (it.content as? ZiaMetaBaseActionContent)?.let {
                            // Each button is reduced to its label, dropping buttons whose label is
                            // null.
                            val buttonList: ArrayList<ButtonData>? =
                                it.buttons?.mapNotNullTo(ArrayList()) { it.label }
                            // The text sheet opens only when labels are present and a listener is
                            // attached; the answer id is taken from the last Zia question bubble
                            // in the chat window.
                            it.labels?.apply {
                                listener?.let {
                                    val ziaAnswerId = chat_window.getLastZiaMessageQuestionId() ?: ""
                                    it.openTextInputBottomSheet(
                                        TextInputBottomSheetFragmentData(
                                            this,
                                            buttonList,
                                            TextInputBottomSheetZiaType(ziaAnswerId, ttl = 0L)
                                        )
                                    )
                                }
                            }
                        }
                    }
                    "normal" -> {}
                    "call" -> {
                        (it.content as? ZiaCallActionContent)?.let {
                            // ACTION_DIAL opens the dialer with the deeplink URI filled in; it
                            // does not place the call itself.
                            Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse(it.deeplink)
                                startActivity(this)
                            }
                        }
                    }
                    "media" -> {
                        (it.content as? ZiaFileUploadActionContent)?.let {
                            // Stored so the later camera or gallery callback knows the upload
                            // limit for this request.
                            fileUploadAction = it
                            // Any upload method other than "gallery", including null, opens the
                            // camera.
                            if (it.uploadMethod == "gallery") {
                                pickImageFromGallery()
                            } else {
                                // The capture file name is the current time in milliseconds, so a
                                // clock value of 12345 gives "12345.jpeg".
                                val imagePath = System.currentTimeMillis().toString() + ".jpeg"
                                openCamera(imagePath)
                            }
                        }
                    }
                    "toast" -> {
                        (it.content as? ZiaToastActionContent)?.let {
                            val labels = it.labels
                            // getSafely reads the first button without failing on an empty or
                            // missing list; the toast is shown only when labels and that button's
                            // label and action all exist.
                            val buttonLabel = it.buttons.getSafely(0)?.label
                            val buttonAction = it.buttons.getSafely(0)?.action
                            if (labels != null && buttonLabel != null && buttonAction != null) {
                                ziaErrorToast.visibility = View.VISIBLE
                                // Tapping the toast's button feeds its action back into
                                // performZiaActions as a one-item list, with openReplySnackBar
                                // false.
                                ziaErrorToast.setInteraction(object : BottomActionBannerSnippet.ActionListener {
                                    override fun onAction(any: Any) {
                                        (any as? ZiaBaseAction)?.let {
                                            performZiaActions(listOf(it), false)
                                        }
                                    }
                                })
                                ziaErrorToast.setData(BottomActionBannerData(labels, ActionableButton(buttonLabel, buttonAction)))
                            }
                        }

                    }
                    "deeplink" -> {
                        (it.content as? ZiaDeeplinkActionContent)?.let {
                            // If no app can handle the deeplink, startActivity throws
                            // ActivityNotFoundException, which the surrounding try catches and
                            // logs.
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(it.deeplink)
                                startActivity(this)
                            }
                        }
                    }
                    "request" -> {
                        (it.content as? RequestActionContent)?.let {
                            viewModel?.callDynamicZiaRequest(it)
                        }
                    }
                    else -> {
                        // Unknown action types are reported with their type string and skipped.
                        ChatErrorReporter.report(
                            "UNSUPPORTED_ZIA_ACTION",
                            null,
                            it.type
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ChatErrorReporter.logException(e, true)
        }
    }

    /**
     * MqttSubscriber callback; the topic list is passed to the view model unchanged.
     */
    override fun subscribeTopics(topic: Array<String>) {
        viewModel?.mqttSubscribed(topic)
    }

    /**
     * Only results for request code 699 are handled. Result 1 forwards to listener.onEvent, 555
     * passes the serialized session to processSession, and any other code reports the closed CSAT
     * and resets the rating icons. Every handled result then scrolls the chat to the bottom.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 699) {
            when (resultCode) {
                1 -> listener?.onEvent()
                555 -> {
                    (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)?.apply {
                        viewModel?.processSession(this)
                    }
                }
                else -> {
                    ChatErrorReporter.report("CLOSED_CSAT")
                    feedbackRateView.apply {
                        // Rating i is drawn into child i of feedbackRateView with its unselected
                        // image; children that are not ImageView are skipped.
                        ratings?.forEachIndexed { i, ratingViewData ->
                            (getChildAt(i) as? ImageView)?.setImageData(
                                ratingViewData.unSelectedData
                            )
                        }
                    }

                }
            }
            chat_window.scrollToBottom(ScrollType.NONE)
        }

    }

    /**
     * The listener is taken from the hosting context only when it implements ChatWindowListener.
     */
    override fun onAttach(context: Context) {
        super<ImagePreviewBaseFragment>.onAttach(context)
        if (context is ChatWindowListener)
            listener = context
    }

    /**
     * Builds the repository from a collection store, the Retrofit SupportApi service and the
     * message DAO; the bubble mapper shares that repository. The factory also receives this
     * fragment and the ARG_CONVERSATION argument, and ViewModelProvider scopes the view model to
     * this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<ImagePreviewBaseFragment>.onCreate(savedInstanceState)

        // Skipped when the activity is finishing or destroyed, which leaves viewModel null and the
        // observers below unregistered.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
            val sdkRepository = ChatSDKMainActivityRepo(
                ChatCollectionStoreImpl(),
                RetrofitHelper.createService(
                    SupportApi::class.java,
                    "CHAT"
                ),
                MessagesDB.getInstance(applicationContext)?.messageDao()
            )
            val mapper = MessageBubbleMapper(
                sdkRepository
            )
            val viewModelFactory = ChatSDKMainActivityVM.Factory(
                sdkRepository,
                mapper,
                this@ChatMainWindowFragment, arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse
            )
            viewModel = ViewModelProvider(this@ChatMainWindowFragment, viewModelFactory).get(
                ChatSDKMainActivityVM::class.java
            )
        }
        // Every stream is observed with the fragment itself as lifecycle owner rather than
        // viewLifecycleOwner, so each observer stays registered until the fragment is destroyed.
        // Each observer receives this fragment and drives it through its public methods.
        viewModel?.apply {
            childVisibilityLiveData?.observe(
                this@ChatMainWindowFragment,
                ZiaChildVisibilityObserver(this@ChatMainWindowFragment)
            )
            ziaSubmitLiveData?.observe(
                this@ChatMainWindowFragment,
                SubmitResponseObserver(this@ChatMainWindowFragment)
            )
            dynamicRequestLiveData?.observe(
                this@ChatMainWindowFragment,
                DynamicRequestObserver(this@ChatMainWindowFragment)
            )
            dynamicResponseLiveData?.observe(
                this@ChatMainWindowFragment,
                SessionResponseObserver(this@ChatMainWindowFragment)
            )
            sendMessageLiveData?.observe(
                this@ChatMainWindowFragment,
                SendMessageObserver(this@ChatMainWindowFragment)
            )
            sessionLiveData?.observe(
                this@ChatMainWindowFragment,
                StartSessionObserver(this@ChatMainWindowFragment)
            )
            getMessagesLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatMainWindowResponseHandler(this@ChatMainWindowFragment)
            )
            // The connected and disconnected streams share ChatWindowObserver and differ only in
            // the int passed to it.
            mqttConnectedLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatWindowObserver<Boolean>(1, this@ChatMainWindowFragment)
            )
            messageCountLiveData?.observe(
                this@ChatMainWindowFragment, ChatWindowListUpdater(this@ChatMainWindowFragment)
            )
            newMessagesLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatWindowDataObserver(this@ChatMainWindowFragment)
            )
            mediaUrlLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatMediaUrlObserver(this@ChatMainWindowFragment)
            )
            mqttDisconnectedLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatWindowObserver<Boolean>(0, this@ChatMainWindowFragment)
            )
            bannerHandler.bannerLiveData?.observe(
                this@ChatMainWindowFragment,
                ErrorStateBannerObserver(this@ChatMainWindowFragment)
            )
            pubSubChannelLiveData?.observe(
                this@ChatMainWindowFragment,
                SessionChannelObserver(this@ChatMainWindowFragment)
            )
            ziaActionsLiveData?.observe(
                this@ChatMainWindowFragment,
                BannerListObserver(this@ChatMainWindowFragment)
            )
            // Errors and unread counts share ChatFragmentObserver and differ only in the int
            // passed to it.
            errorLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatFragmentObserver<Int>(0, this@ChatMainWindowFragment)
            )
            unreadCountLiveData?.observe(
                this@ChatMainWindowFragment,
                ChatFragmentObserver<Int>(1, this@ChatMainWindowFragment)
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's onCreateView runs, but its result is discarded in favour of the
        // fragment_chat_main layout inflated without attaching to the container.
        super<ImagePreviewBaseFragment>.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_main, container, false)
    }

    override fun onDestroyView() {
        super<ImagePreviewBaseFragment>.onDestroyView()
    }

    override fun onDestroy() {
        // The window is refreshed before this subscriber is handed to the shared MQTT client
        // holder's unsubscribe2, and both run before the base class tears down.
        chatWindowInteraction?.onWindowRefresh()
        context?.let { ZMqttClientHolder.getInstance(it).unsubscribe2(this) }
        super<ImagePreviewBaseFragment>.onDestroy()
    }

    override fun onResume() {
        super<ImagePreviewBaseFragment>.onResume()
        ChatErrorReporter.report("CHAT_WINDOW_RESUME")
        // Marks the app as foreground on resume; onStop sets the same value back to true, so the
        // view model sees the screen's visibility.
        viewModel?.isAppInBackground?.value = false
    }

    override fun onStop() {
        super<ImagePreviewBaseFragment>.onStop()
        ChatErrorReporter.report("CHAT_WINDOW_EXIT")
        viewModel?.isAppInBackground?.value = true
    }

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun onInfoClicked(headerData: ChatHeaderType1Data) {
        // The keyboard is hidden before the chat info screen opens over this one.
        requireView().hideKeyboard(context)
        listener?.openChatInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<ImagePreviewBaseFragment>.onViewCreated(view, savedInstanceState)
        // Starts the view model's startup flow from the arguments: payload vars, conversation id,
        // conversation context, MQTT auth data and user MQTT topic config. Nothing starts when the
        // fragment has no arguments.
        arguments?.let { bundle ->
            viewModel?.initiateStartUpFlow(
                bundle.getSerializable("ARG_PAYLOAD_API_VARS"),
                bundle.getString("ARG_CONVERSATION_ID"),
                bundle.getString("ARG_CONVERSATION_CONTEXT"),
                bundle.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                bundle.getSerializable(
                    "ARG_USER_MQTT_CONFIG"
                ) as? MqttTopicConfig
            )
        }
        chatWindowInteraction = ChatWindowInteractionProvider(this@ChatMainWindowFragment)

        // Any notifications already posted for this conversation are cancelled once it is open on
        // screen.
        viewModel?.let { chatViewModel ->
            chatViewModel.getConversationId()?.let { conversationId ->
                SupportNotificationManager.cancelConversationNotifications(conversationId)
            }
        }

        // Header data is built only when the view model exists and ARG_CONVERSATION holds a
        // ConversationResponse; otherwise the app bar is hidden.
        val headerData = viewModel?.let {
            (arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse)?.run {
                // Participant names are joined with ", ", so ["A", "B", "C"] gives "A, B, C"; a
                // null list gives an empty subtitle.
                val participants = this.participants?.let { participants ->
                    var name = ""
                    participants.forEachIndexed { index, participant ->
                        name += participant.name
                        if (index != participants.size - 1) {
                            name = "$name, "
                        }
                    }
                    name
                }
                ChatHeaderType1Data(
                    TextData(conversationName),
                    TextData(participants ?: ""),
                    imageUrl?.let { ImageData(it) },
                    IconData("e805", null, ColorData("grey", "600"))
                )
            }
        }
        if (headerData != null) {
            headerHolder.bind(headerData)
        } else {
            appBarLayout.visibility = View.GONE
        }
        // The input snippet and the chat window share the same interaction provider, so both
        // report user actions through one object.
        chatWindowInteraction?.let { interactionProvider ->
            input_snippet.setMessageInputSnippetInteraction(interactionProvider)
            chat_window.setup(
                interactionProvider,
                lifecycleObserver,
                this,
            )
        }

        new_message_layout?.setOnClickListener(
            ChatRestartClickListener(1, this)
        )
        new_message_icon?.setIconData(
            ZIconData.getIconData(
                null,
                ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_arrow_down_circle),
                0,
                R.color.sushi_red_500
            )
        )

        // Starts in the non-exceeded retry state with the retry layout hidden until the view model
        // reports a failure.
        setRetryState(false)
        setRetryLayoutVisible(false)

        retry_button?.setButtonData(
            ButtonData().apply {
                text = ChatSdk.getApplicationContext().resources.getString(R.string.try_again)
                type = "text"
                color = ColorData("red", "500")
            }
        )

        retry_button?.setOnClickListener(ChatRestartClickListener(2, this))

        restart_chat_link?.setOnClickListener(
            ChatRestartClickListener(3, this)
        )
        new_message_layout?.setBackgroundWithStroke(
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.size_20).toFloat(),
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_100),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
        )
        drop_down_icon_layout?.setRoundedBackground(
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.size_20).toFloat(),
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_100)
        )
        drop_down_icon?.setIconData(
            ZIconData.getIconData(
                null,
                ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_arrow_down_circle),
                0,
                R.color.sushi_red_500
            )
        )
        drop_down_icon_layout?.setOnClickListener(
            ChatRestartClickListener(0, this)
        )

        // The retry layout is hidden again after the icons and listeners are set.
        setRetryLayoutVisible(false)

        error_state_banner.setInteraction(ErrorStateRetryListener(this))

        // On a fresh view this shows the loader and hides every panel unless the view model
        // already reports MQTT as connected.
        hideAllBanners()

        // The lifecycle reference is set before the observer is added, so it is already in place
        // when the observer receives its first callback.
        viewLifecycleOwner.lifecycle.also {
            lifecycleObserver.lifecycleRef = WeakReference(it)
            it.addObserver(lifecycleObserver)
        }
    }

    /**
     * A null or empty path is ignored; the preview opens only when the pending media action has an
     * uploadCount, which is converted to Int as the upload limit.
     */
    override fun onCameraImageCaptured(imagePath: String?) {
        if (imagePath.isNullOrEmpty()) return
        fileUploadAction?.uploadCount?.let {
            listener?.openImagePreview(
                ImagePreviewFragment.ImageSource.CAMERA,
                uploadLimit = it.toInt(),
                resourceMessage = 1,
                imagePathList = arrayListOf(imagePath),
                caption = "",
                replyData = null
            )
        }
    }

    /**
     * Same as the camera path, but for gallery picks; an empty pick opens nothing.
     */
    override fun onImagesPicked(imagesUris: ArrayList<String>) {
        if (imagesUris.isNotEmpty()) {
            fileUploadAction?.uploadCount?.let {
                listener?.openImagePreview(
                    ImagePreviewFragment.ImageSource.LIBRARY,
                    uploadLimit = it.toInt(),
                    resourceMessage = 1,
                    imagePathList = imagesUris,
                    caption = "",
                    replyData = null
                )
            }
        }
    }

    override fun onPermissionDenied() {}

    /**
     * Acts only when the view model does not report MQTT as connected, including when viewModel is
     * null. It then hides every panel and shows the loader; when connected it changes nothing.
     */
    fun hideAllBanners() {
        if (viewModel?.isMqttConnected() != true) {
            appBarLayout.visibility = View.GONE
            chat_window.visibility = View.GONE
            input_snippet?.visibility = View.GONE
            setLoaderVisibility(View.VISIBLE)
            feedbackLayout.visibility = View.GONE
            feedbackRateView.visibility = View.GONE
            restart_chat_banner?.visibility = View.GONE
            error_state_banner_progress_bar.visibility = View.GONE
            error_state_banner.visibility = View.GONE
            bottom_action_banner.visibility = View.GONE
            topInfoBanner?.visibility = View.GONE
        }
    }

    fun markMessageRead(id: String?) {
        // The second argument passed to the view model is always true from this method.
        viewModel?.markMessageRead(id, true)
    }

    /**
     * Decides whether a failed bubble may be resent. Expired bubbles never can. Zia bubbles need
     * the bot issue status, a ttl not in the future, and their parent id matching the latest Zia
     * bubble on screen. The user's own bubbles need a visible input snippet. Other owners pass.
     */
    fun canResend(data: BaseBubbleData): Boolean {
        if (data.isExpired == true) return false
        if (data.owner.ownerType == OwnerType.ZIA_SENDER) {
            if (createIssueStatus != CreateIssueStatusType.bot) return false
            // A missing ttl counts as 0, so it never blocks; a ttl later than the current time in
            // milliseconds refuses the resend.
            if ((data.ziaBaseMetaData?.ttl ?: 0L) > System.currentTimeMillis()) return false
            var canRetrySurvey = false
            val header = data.ziaBaseMetaData?.associatedParentInternalMessageId
            // Scans the adapter from the end and stops at the first ZiaBaseChatBubbleData found.
            // With the latest Zia bubble's internal id "b", a parent id of "b" allows the resend
            // and "a" refuses it, even if an older Zia bubble has id "a".
            chat_window.universalAdapter?.apply {
                for (i in itemCount downTo 0) {
                    (getItem(i) as? ZiaBaseChatBubbleData)?.run {
                        if (header == internalMessageId) {
                            canRetrySurvey = true
                        }
                        return@apply
                    }
                }
            }
            if (!canRetrySurvey) return false
        } else if (data.owner.ownerType == OwnerType.SENDER && !isInputSnippetShown()) return false
        return true
    }

    fun showResendDialog(chatBubble: BaseBubbleData) {
        // A bubble that cannot be resent still opens the dialog; its positive button then shows
        // the okay text, and both listeners receive isExpired true.
        val isExpired = !canResend(chatBubble)
        context?.also {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_resend)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            (dialog.findViewById<View>(R.id.resend_dialog_message_box) as ZTextView)
                .setTextData(
                    ZTextData.create(
                        14, null, resources.getString(R.string.message_not_sent_warning)
                    )
                )

            (dialog.findViewById<View>(R.id.resend_dialog_resend_button) as ZButton).run {
                setButtonData(
                    ButtonData().apply {
                        text = resources.getString(
                            if (isExpired) R.string.okay else R.string.resend_dialog_positive_button
                        )
                    }
                )
                setOnClickListener(
                    FailedMessageActionListener(
                        0,
                        dialog,
                        this@ChatMainWindowFragment,
                        chatBubble,
                        isExpired
                    )
                )
            }

            (dialog.findViewById<View>(R.id.resend_dialog_delete_button) as ZButton).run {
                setButtonData(
                    ButtonData().apply {
                        text = resources.getString(R.string.resend_dialog_negative_button)
                    }
                )
                setOnClickListener(
                    FailedMessageActionListener(
                        1,
                        dialog,
                        this@ChatMainWindowFragment,
                        chatBubble,
                        isExpired
                    )
                )
                // The delete button is hidden for a primary Zia message, leaving only the positive
                // button.
                if (chatBubble.owner.ownerType == OwnerType.ZIA_SENDER &&
                    chatBubble.ziaBaseMetaData?.isPrimaryZiaMessage == true
                )
                    visibility =
                        View.GONE
            }
            dialog.show()
        }
    }

    /**
     * Logs an event only when the requested state differs from the stored flag, tagged with the
     * banner view's tag as a string.
     */
    fun setBottomActionBanner(shown: Boolean, updateStatus: Boolean = true) {
        if (bottomActionBannerVisible != shown) {
            val type = bottom_action_banner?.tag
            ChatErrorReporter.logEvent(
                if (shown) "ACTIONABLE_BANNER_VISIBLE" else "ACTIONABLE_BANNER_GONE",
                hashMapOf("actionableBannerType" to
                        (type as? String).toString()
                )
            )
        }
        // With updateStatus false the view changes but the flag keeps its old value, so a later
        // call is compared against the old state.
        if (updateStatus) bottomActionBannerVisible = shown
        bottom_action_banner?.visibility = if (shown) View.VISIBLE else View.GONE
        // While MQTT is not reported as connected the banner stays GONE even when shown is true.
        if (viewModel?.isMqttConnected() != true) bottom_action_banner?.visibility =
            View.GONE
    }

    /**
     * Logs on a change against the flag, with the id, message and background color of the banner
     * data currently bound.
     */
    fun setTopInfoBannerVisible(shown: Boolean) {
        if (topInfoBannerVisible != shown) {
            ChatErrorReporter.logEvent(
                if (shown) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE",
                hashMapOf(
                    "banner_id" to topInfoBanner?.bannerData?.id.toString(),
                    "message" to topInfoBanner?.bannerData?.message?.text.toString(),
                    "backgroundColor" to topInfoBanner?.bannerData?.backgroundColor?.type.toString()
                )
            )
        }
        topInfoBannerVisible = shown
        topInfoBanner?.visibility = if (shown) View.VISIBLE else View.GONE
        // The flag is updated above even when this forces the view to GONE, so the requested state
        // survives a disconnect.
        if (viewModel?.isMqttConnected() != true) topInfoBanner?.visibility =
            View.GONE
    }

    fun setErrorStateBannerVisible(shown: Boolean) {
        // Flag and view follow shown, except that the banner stays GONE while MQTT is not reported
        // as connected.
        errorStateBannerVisible = shown
        error_state_banner?.visibility = if (shown) View.VISIBLE else View.GONE
        if (viewModel?.isMqttConnected() != true) error_state_banner?.visibility =
            View.GONE
    }

    fun setErrorStateProgressVisible(shown: Boolean) {
        // Same pattern for the error banner's progress bar.
        errorStateProgressVisible = shown
        error_state_banner_progress_bar?.visibility =
            if (shown) View.VISIBLE else View.GONE
        if (viewModel?.isMqttConnected() != true) error_state_banner_progress_bar?.visibility =
            View.GONE
    }

    fun setFeedbackVisible(shown: Boolean) {
        // Feedback layout and rating view are always shown or hidden together, and both stay GONE
        // while MQTT is not reported as connected.
        feedbackVisible = shown
        feedbackLayout.visibility = if (shown) View.VISIBLE else View.GONE
        feedbackRateView.visibility = if (shown) View.VISIBLE else View.GONE
        if (viewModel?.isMqttConnected() != true) {
            feedbackLayout.visibility = View.GONE
            feedbackRateView.visibility = View.GONE
        }
    }

    fun setLoaderVisibility(visibility: Int) {
        // Returns early when the loader already has this visibility, so each report marks a real
        // change. Any value other than VISIBLE counts as gone.
        if (visibility == progress_bar.visibility) return
        progress_bar.visibility = visibility
        if (visibility != View.VISIBLE) {
            ChatErrorReporter.report("CHAT_WINDOW_LOADER_GONE", null, loaderId)

        } else {
            ChatErrorReporter.report("CHAT_WINDOW_LOADER_VISIBLE", null, loaderId)

        }
    }

    fun setRetryState(retryExceeded: Boolean) {
        // When retries are exceeded the retry button is removed and a generic error image and text
        // are shown; otherwise the button returns with the no-internet image and text.
        if (retryExceeded) {
            retry_button?.visibility = View.GONE
            retry_text_view?.text =
                ChatSdk.getApplicationContext().resources.getString(R.string.retry_exceeded_text)
            retry_image?.setImageResource((ChatSdk.chatSdkCore as ChatSdkInitImpl).getErrorImageResId("SOMETHING_WENT_WRONG"))
        } else {
            retry_button?.visibility = View.VISIBLE
            retry_text_view?.text =
                ChatSdk.getApplicationContext().resources.getString(R.string.retry_text)
            retry_image?.setImageResource((ChatSdk.chatSdkCore as ChatSdkInitImpl).getErrorImageResId("NO_INTERNET_STATE"))
        }
    }

    /**
     * Unlike the other setters, this layout is forced GONE while MQTT is reported as connected, so
     * it can only appear when disconnected.
     */
    fun setRetryLayoutVisible(visible: Boolean) {
        retry_layout?.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isMqttConnected() == true)
            retry_layout?.visibility = View.GONE
    }

    fun setRestartChatBannerVisible(visible: Boolean) {
        // Flag follows visible; the banner stays GONE while MQTT is not reported as connected.
        restartChatBannerVisible = visible
        restart_chat_banner?.visibility = if (visible) View.VISIBLE else View.GONE

        if (viewModel?.isMqttConnected() != true) restart_chat_banner?.visibility = View.GONE
    }

    fun setRestartChatLoading(loading: Boolean) {
        // The restart link and its progress bar swap, so exactly one of them is visible.
        if (loading) {
            restart_chat_link.visibility = View.GONE
            restart_chat_progress_bar.visibility = View.VISIBLE
        } else {
            restart_chat_link.visibility = View.VISIBLE
            restart_chat_progress_bar.visibility = View.GONE
        }

    }

    fun setInputSnippetVisible(visible: Boolean) {
        // The keyboard is hidden before the snippet is removed.
        if (!visible) input_snippet.hideKeyboard(context)
        inputSnippetVisible = visible
        input_snippet?.visibility = if (visible) View.VISIBLE else View.GONE
        // The snippet stays GONE while MQTT is not reported as connected, even though the flag
        // records visible.
        if (viewModel?.isMqttConnected() != true) input_snippet?.visibility = View.GONE
        // The left button's visibility is reapplied on each call from whether any attachment type
        // is enabled.
        input_snippet?.setLeftButtonVisibility(
            AddAttachmentFragment.isAnyAttachmentEnabled()
        )
    }

    /**
     * Any session carried by the error is processed first. The toast shows the server's
     * productMessage when present and returns, so the generic retry toast only appears when there
     * is no productMessage and showRetryOnFailure is true. Toasts are skipped while the activity
     * is finishing or destroyed.
     */
    fun handleErrorResponse(error: BaseErrorResponse?, showRetryOnFailure: Boolean = false) {
        error?.data?.session?.let {
            viewModel?.processSession(it)
        }
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            error?.errorObject?.productMessage?.let {
                activity.showToast(it)
                return
            }
            if (showRetryOnFailure) {
                activity.showToast(
                    ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast)
                )
            }
        }
    }

    fun handleBubbleClick(baseBubbleData: BaseBubbleData) {
        // The clicked bubble is marked read before any resend, whatever its type.
        markMessageRead(baseBubbleData.messageId)
        viewModel?.apply {
            when (baseBubbleData) {
                is TextBubbleData -> {
                    // A Zia text bubble is answered again only when parent id, ttl and the primary
                    // flag are all present; otherwise the click only marks it read.
                    if (baseBubbleData.owner.ownerType == OwnerType.ZIA_SENDER) {
                        val associatedParentInternalMessageId =
                            baseBubbleData.ziaBaseMetaData?.associatedParentInternalMessageId
                        val ttl =
                            baseBubbleData.ziaBaseMetaData?.ttl
                        val isPrimaryZiaMessage =
                            baseBubbleData.ziaBaseMetaData?.isPrimaryZiaMessage
                        if (associatedParentInternalMessageId != null && ttl != null && isPrimaryZiaMessage != null) {
                            sendInteractiveResponse(
                                null,
                                null,
                                baseBubbleData.messageId,
                                associatedParentInternalMessageId,
                                ttl.toLong(),
                                isPrimaryZiaMessage,
                                baseBubbleData.ziaBaseMetaData?.ziaOptionData as? BotAnswerBluePrint,
                                (baseBubbleData as? TextBubbleData)?.text?.text
                            )
                        }
                    } else {
                        // The user's own text is queued again with its message id and reply data;
                        // a null text is sent as an empty string.
                        queueTextMessage(
                            baseBubbleData.text.text ?: "",
                            baseBubbleData.messageId,
                            baseBubbleData.replyData
                        )
                    }
                }

                is ImageBubbleData -> {
                    // Ordinal 1 queues the image again from its metadata and ordinal 2 queues a
                    // location built from the bubble; other ordinals do nothing.
                    when (baseBubbleData.imageNetworkState.ordinal) {
                        1 -> baseBubbleData.imageBubbleMetaData?.run {
                            queueImageMessage(
                                this,
                                baseBubbleData.text.text,
                                baseBubbleData.messageId,
                                baseBubbleData.replyData,
                                baseBubbleData.ziaBaseMetaData?.associatedParentInternalMessageId
                            )
                        }
                        2 -> {
                            // Latitude or longitude that is null becomes 0.0 rather than skipping
                            // the send.
                            val locationData = SendLocationData(
                                baseBubbleData.image.url,
                                baseBubbleData.locationLatitude?.toDouble() ?: 0.0,
                                baseBubbleData.locationLongitude?.toDouble() ?: 0.0
                            )
                            queueLocationMessage(
                                locationData,
                                baseBubbleData.text.text ?: "",
                                baseBubbleData.replyData
                            )
                        }
                    }
                }

                is AudioBubbleData -> {
                    // Audio is queued again only when the bubble still has its audio metadata.
                    baseBubbleData.audioMetaData?.let {
                        queueAudioMessage(
                            AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                                baseBubbleData.ziaBaseMetaData?.associatedParentInternalMessageId,
                                baseBubbleData.path,
                                it
                            ),
                            baseBubbleData.text.text,
                            baseBubbleData.replyData
                        )
                    }
                }
            }
        }
    }

    /**
     * Advances a bubble's delivery status by one step per call: SENDING to SENT, SENT to
     * DELIVERED, other statuses unchanged. The bubble is looked up by internal id first and, when
     * not found, by server message id. With isMessageDelivered true the bubble found by internal
     * id is set straight to READ.
     */
    fun updateDeliveryStatus(
        messageId: String? = null,
        optimisticId: String,
        isMessageDelivered: Boolean = false
    ) {
        if (isMessageDelivered) {
            chat_window.updateDeliveryStatusByInternalId(
                optimisticId,
                DeliveryStatus.READ
            )
        } else {
            val targetBubble =
                chat_window.findBubbleByInternalMessageId(optimisticId)
            if (targetBubble != null) {
                // Example: the first MQTT echo of a sent message moves it from SENDING to SENT,
                // and a second echo moves it to DELIVERED.
                when (targetBubble.second.deliveryStatus) {
                    DeliveryStatus.SENDING -> chat_window.updateDeliveryStatusByInternalId(
                        optimisticId,
                        DeliveryStatus.SENT
                    )
                    DeliveryStatus.SENT -> chat_window.updateDeliveryStatusByInternalId(
                        optimisticId,
                        DeliveryStatus.DELIVERED
                    )
                    else -> {} // Do nothing
                }
            } else if (messageId != null) {
                val legacyBubble =
                    chat_window.findBubbleByMessageId(messageId)
                if (legacyBubble != null) {
                    when (legacyBubble.second.deliveryStatus) {
                        DeliveryStatus.SENDING -> chat_window.updateDeliveryStatus(
                            messageId,
                            DeliveryStatus.SENT
                        )
                        DeliveryStatus.SENT -> chat_window.updateDeliveryStatus(
                            messageId,
                            DeliveryStatus.DELIVERED
                        )
                        else -> {} // Do nothing
                    }
                } else {
                    if (messageId != null) {
                        val bubble =
                            chat_window.findBubbleByMessageId(messageId)
                        if (bubble != null) {
                            if (bubble.second.deliveryStatus == DeliveryStatus.FAILED) {
                                chat_window.updateDeliveryStatus(
                                    messageId,
                                    DeliveryStatus.SENT
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a bubble still in SENDING is marked FAILED and reported as a send failure. A bubble
     * already past SENDING is left as is and reported as failing after MQTT success, with its
     * internal id, connectivity and issue status.
     */
    fun handleSendFailure(messageId: String) {
        val targetBubble =
            chat_window.findBubbleByMessageId(messageId)?.second
        val currentStatus = targetBubble?.deliveryStatus
        if (currentStatus == DeliveryStatus.SENDING) {
            chat_window.updateDeliveryStatus(
                messageId,
                DeliveryStatus.FAILED
            )
            ChatErrorReporter.report(
                "SEND_MESSAGE_API_FAILED",
                null,
                targetBubble?.internalMessageId,
                isInternetConnected().toString(),
                createIssueStatus?.toString()
            )
        } else {
            ChatErrorReporter.report(
                "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS",
                null,
                targetBubble?.internalMessageId,
                isInternetConnected().toString(),
                createIssueStatus?.toString()
            )
        }
    }

    fun updateConnectivityBanner(
        shouldShow: Boolean,
        isAgentOnline: Boolean = false
    ) {
        // 100 is the id of the connectivity banner
        val currentBannerData = viewModel?.bannerHandler?.banners?.get(100)
        // Connectivity is read once, so banner content, the reconnect decision and the log all use
        // the same value.
        val isInternetConnected = isInternetConnected()
        viewModel?.bannerHandler?.let { bannerHandler ->
            if (shouldShow) {
                val bannerData =
                    ErrorStateBannerData(100)
                // Without internet the banner always offers a retry button; with internet it shows
                // the no-agent text and offers retry only when isAgentOnline is true.
                if (!isInternetConnected) {
                    bannerData.leftIconData =
                        ZIconData.getIconData(
                            null,
                            ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_no_wifi),
                            0,
                            R.color.sushi_white
                        )
                    bannerData.bannerText =
                        TextData(
                            ChatSdk.getApplicationContext().resources.getString(R.string.no_internet_banner_text)
                        )
                    bannerData.rightButtonData =
                        ButtonDataFactory.createOutlineButton(
                            ChatSdk.getApplicationContext().resources.getString(R.string.retry)
                        )
                } else {
                    bannerData.leftIconData =
                        ZIconData.getIconData(
                            null,
                            ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_exclamation_triangle),
                            0,
                            R.color.sushi_white
                        )
                    bannerData.bannerText =
                        TextData(
                            ChatSdk.getApplicationContext().resources.getString(R.string.no_agent_banner_text)
                        )
                    bannerData.rightButtonData =
                        if (isAgentOnline) ButtonDataFactory.createOutlineButton(
                            ChatSdk.getApplicationContext().resources.getString(R.string.retry)
                        ) else null
                }
                // The banner is always built with id 100, so showing it again replaces or joins
                // the same id that removeBanner(100) clears.
                bannerHandler.addBanner(bannerData)
            } else {
                bannerHandler.removeBanner(100)
            }
        }
        // A reconnect starts only when the banner is shown while internet is available and the
        // agent is not reported online.
        if (shouldShow && isInternetConnected && !isAgentOnline) {
            viewModel?.startMqttReconnection()
        }
        // currentBannerData was read before the add or remove, so the event fires only on a real
        // change: no banner before and shouldShow true logs VISIBLE, a banner before and
        // shouldShow false logs GONE.
        if ((currentBannerData != null) != shouldShow) {
            ChatErrorReporter.logEventContents(
                null,
                ChatErrorReporter.getEventBuilder().apply {
                    setEventName(
                        if (shouldShow) "CONNECTIVITY_BANNER_VISIBLE" else "CONNECTIVITY_BANNER_GONE"
                    )
                    setMetaData(
                        ConnectionLogData(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            if (isInternetConnected) "true" else "false"
                        ).toParamMap(null)
                    )
                }
            )
        }
    }

    /**
     * Reads the active network from the system ConnectivityManager; a null manager or network
     * counts as offline, and any exception is logged and treated as offline.
     */
    private fun isInternetConnected(): Boolean {
        return try {
            val manager = ChatSdk.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetworkInfo = manager?.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            ChatErrorReporter.logException(e, true)
            false
        }
    }

    companion object
}
