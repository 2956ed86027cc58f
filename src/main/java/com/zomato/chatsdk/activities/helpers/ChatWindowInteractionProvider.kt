/*
 * Turns chat window callbacks into actions on the main chat fragment, its view model and its
 * repository. Most callbacks go through runOnFragment, which reads a weak reference to the
 * fragment and does nothing once the fragment has been collected or onWindowRefresh has cleared
 * the reference. From there, the view model queues text, image and interactive messages, buffers
 * read events and loads older pages, while the fragment's views are shown, hidden or rebound. A
 * few paths do not need the fragment: the location branch of onImageClicked, canSwipeSender, and
 * the log calls made before runOnFragment in onBubbleReplyRequested and onRetryClicked.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair as UiPair
import f.b.c.viewmodel.MessageEventKey
import chat.bubble.mapper.ChatUiData
import chat.support.analytics.ChatErrorReporter
import chat.adapter.delegate.AudioBubbleDelegate.RebindPayload.PlayedAudioPayload
import app.chat.window.api.ChatWindowActions
import app.ui.animation2.AttachmentDefaults
import app.ui.animation2.ChatMediaUtils
import com.application.zomato.app.ChatSdkInitImpl
import com.bumptech.glide.load.HttpException
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBaseAction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import q8.b0.a
import java.lang.ref.WeakReference
import java.util.Locale

class ChatWindowInteractionProvider(mainFragment: ChatMainWindowFragment) : ChatWindowActions {
    /**
     * Held weakly so this provider does not keep the fragment alive; every runOnFragment call
     * reads it again rather than caching the fragment.
     */
    val mainFragmentRef = WeakReference(mainFragment)

    override fun onImageCancel(data: ImageBubbleDataInterface) {
        /* NOT HANDLED */
    }

    override fun canSwipeReceiver(): Boolean {
        // Swiping is allowed only when both the flag and the fragment's input snippet allow it. If
        // the fragment is gone, the lambda never runs and the flag value is returned as is, so a
        // true flag with no fragment still gives true.
        var isReplyAllowed = AttachmentDefaults.enableAutoScroll
        if (isReplyAllowed) {
            runOnFragment { fragment ->
                isReplyAllowed = fragment.isInputSnippetShown()
            }
        }
        return isReplyAllowed
    }

    override fun canSwipeSender() = AttachmentDefaults.isOfflineMode

    override fun onImageLoadFailed(data: ImageBubbleDataInterface, e: Exception?, causes: List<Throwable>?) {
        // On a 403 the media URL is refreshed and nothing is logged; any other failure is
        // reported. Nothing happens at all when the view model is null.
        runOnFragment { fragment ->
            val cachedData = data
            val viewModel = fragment.viewModel?.let {
                it
            } ?: return@runOnFragment

            val internalMessageId = cachedData.internalMessageId
            if (internalMessageId != null) {
                // The check stops at the first cause that is an HttpException with status 403 and
                // has a conversation id; that cause triggers one refresh. For example, causes
                // [IOException, HttpException(403)] lead to a refresh and an early return. With no
                // conversation id the lambda yields false, so the failure is logged instead.
                causes?.any { cause ->
                    cause is HttpException && cause.statusCode == 403 && viewModel.initData?.conversationId?.let { conversationId ->
                        viewModel.repository.refreshMediaUrlForMessageId(conversationId, internalMessageId)
                        true
                    } ?: false
                }?.takeIf { it }?.let { return@runOnFragment }
            }

            // e?.message.toString() turns a missing exception or message into the text "null"
            // rather than leaving the field out.
            ChatErrorReporter.logEvent(
                "IMAGE_DOWNLOAD_FAILED",
                mapOf(
                    Pair(
                        "internal_message_id",
                        cachedData.internalMessageId.toString()
                    ),
                    Pair("messageID", cachedData.messageId),
                    Pair(
                        "error_cause",
                        e?.message.toString()
                    ),
                    Pair(
                        "type",
                        cachedData.imageNetworkState.toString()
                    )
                )
            )
        }
    }

    override fun onUnreadCountChanged(messageCount: Int) {
        // Zero or negative counts hide the banner. A positive count shows it, hides the drop-down
        // icon and sets text such as "3 " followed by the localized new_message string.
        runOnFragment { fragment ->
            if (messageCount <= 0) {
                fragment.view?.findViewById<LinearLayout>(R.id.new_message_layout)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<LinearLayout>(R.id.new_message_layout)?.visibility = View.VISIBLE
                fragment.view?.findViewById<LinearLayout>(R.id.drop_down_icon_layout)?.visibility = View.GONE

                (fragment.view?.findViewById<ZTextView>(R.id.new_message_text_view)).setMarkdownOrTextData(
                    ZTextData.create(
                        22,
                        textData = TextData(
                            text = "$messageCount ${ChatSdk.instance.getApplication().resources.getString(
                                R.string.new_message
                            )}",
                            color = ColorData(
                                type = "red",
                                tint = "500"
                            )
                        )
                    )
                )
            }
        }
    }

    override fun onLeftButtonClicked(textMessage: String?, replyData: ReplyData?) {
        runOnFragment { fragment ->
            ChatErrorReporter.logUiEvent("CLICKED_ATTACHMENT_BUTTON")
            // requireView throws if the fragment has no view, so this must only run while the
            // fragment's view exists. A null text message is passed on as an empty string.
            a.hideKeyboard(fragment.requireView().findViewById<MessageInputSnippet>(R.id.input_snippet), fragment.activity)
            (fragment.listener)?.openTextInput(textMessage ?: "", replyData)
        }
    }

    override fun onBubbleRetryRequested(item: BaseBubbleData) {
        runOnFragment { fragment ->
            a.hideKeyboard(fragment.requireView(), fragment.activity)
            fragment.listener?.onBubbleSelected(item)
        }
    }

    override fun onBubbleReplyRequested(item: BaseBubbleData) {
        // Logged before the fragment check, so the swipe is recorded even when no fragment is
        // available.
        ChatErrorReporter.logUiEvent("SWIPE_FOR_REPLY", value = item.messageId)
        runOnFragment { fragment ->
            val viewModel = fragment.viewModel
            val replyData = viewModel?.chatDataMapper?.toReplyData(item)
            // If the mapper gives no reply data, or there is no view model, the swipe has no
            // visible effect.
            if (replyData != null) {
                fragment.requireView().findViewById<MessageInputSnippet>(R.id.input_snippet).apply {
                    inputField?.requestFocus()
                    inputField?.let { textField ->
                        // Show the soft keyboard for the input field
                        try {
                            // Keyboard errors are caught and reported so that a failure here does
                            // not stop the reply container below from being set.
                            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            inputMethodManager?.showSoftInput(textField, InputMethodManager.SHOW_IMPLICIT)
                        } catch (e: Exception) {
                            ChatErrorReporter.logException(e)
                        }
                    }
                }
                fragment.requireView().findViewById<MessageInputSnippet>(R.id.input_snippet).setReplyContainer(data = replyData)
            }
        }
    }

    /**
     * The icon type's ordinal chooses the action: 0 queues the text under a freshly generated
     * internal id, and 1 opens audio input with the typed text and reply. Any other ordinal does
     * nothing.
     */
    override fun onSendClicked(textMessage: String, replyData: ReplyData?, iconType: MessageInputSnippet.RightIconTypes) {
        runOnFragment { fragment ->
            when (iconType.ordinal) {
                // send
                0 -> {
                    ChatErrorReporter.logUiEvent("CLICKED_SEND_BUTTON")
                    ChatMediaUtils.generateUniqueId().let { internalMessageId ->
                        fragment.viewModel?.queueTextMessage(
                            textMessage,
                            internalMessageId,
                            replyData
                        )
                    }
                }

                // audio
                1 -> {
                    ChatErrorReporter.logUiEvent(
                        "CLICKED_ATTACHMENT_TYPE",
                        value = AttachmentIcon.AUDIO.toString()
                    )
                    fragment.listener?.openAudioInput(ChatUiData.getAudioBottomSheetData(), textMessage, replyData)
                }
            }
        }
    }

    override fun onScrollStarted() {
        runOnFragment { fragment ->
            val viewModel = fragment.viewModel
            // Runs only when the first value of oldMessagesPageInfo is true; otherwise scrolling
            // does nothing here.
            if (viewModel != null && viewModel.repository.oldMessagesPageInfo.first) {
                ChatErrorReporter.logUiEvent("USER_REACHED_BEGINING_OF_CHAT_LIST")
                val chatWindow = fragment.requireView().findViewById<ChatWindow>(R.id.chat_window)
                // Show the pagination loader at the top unless it is already there
                if (chatWindow.universalAdapter?.getItem(0) !is ChatWindowPaginationLoaderData) {
                    chatWindow.universalAdapter?.addItem(0, ChatWindowPaginationLoaderData(null))
                    chatWindow.universalAdapter?.notifyItemChanged(0)
                    chatWindow.scrollToPosition(0)
                }
                fragment.viewModel?.let { vm ->
                    if (vm.getMessagesLiveData.value?.status != ChatCoreApiStatus.LOADING) {
                        vm.getUserOldMessagesRequest()
                    }
                }
            }
        }
    }

    override fun onImageClicked(imageView: View?, imageBubbleData: ImageBubbleDataInterface, transitionName: String) {
        // Ordinals 0 and 1 open the expanded image view, 2 treats the bubble as a location, and
        // any other state does nothing.
        when (imageBubbleData.imageNetworkState.ordinal) {
            0, 1 -> {
                runOnFragment { fragment ->
                    val imagePath = imageBubbleData.image.url
                    // A finishing or destroyed activity is skipped, since starting a transition
                    // from it would have no live window.
                    val activityRef = fragment.activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }
                    activityRef?.let { fragmentActivity ->
                        val intent = Intent(fragmentActivity, ExpandedImageActivity::class.java).apply {
                            putExtra("image_path", imagePath)
                            putExtra("transition_name", transitionName)
                        }

                        val sharedElementsList = ArrayList<UiPair<View?, String?>>()
                        // Shared elements are the tapped image, the system bars and, when shown,
                        // the input snippet and app bar. This lets them stay in place during the
                        // scene transition.
                        a.addSharedElement(sharedElementsList, UiPair(imageView, imageView?.transitionName))

                        val navBar: View? = fragmentActivity.findViewById(android.R.id.navigationBarBackground)
                        a.addSharedElement(sharedElementsList, UiPair(navBar, "android:navigation:background"))

                        val statusBar: View? = fragmentActivity.findViewById(android.R.id.statusBarBackground)
                        a.addSharedElement(sharedElementsList, UiPair(statusBar, "android:status:background"))

                        val ll_input_snippet: View = fragmentActivity.findViewById(R.id.input_snippet)
                        if (ll_input_snippet.visibility == View.VISIBLE) {
                            // A view without a transition name falls back to its numeric id as a
                            // string, so every pair passed on has a non-null name.
                            a.addSharedElement(sharedElementsList, UiPair(ll_input_snippet, ll_input_snippet.transitionName ?: ll_input_snippet.id.toString()))
                        }

                        val appBar: View = fragmentActivity.findViewById(R.id.appBarLayout)
                        // The app bar is shared only when both it and its toolbar are visible.
                        if (appBar.visibility == View.VISIBLE) {
                            val toolBar: View = fragmentActivity.findViewById(R.id.appbarlayout_tool_bar)
                            if (toolBar.visibility == View.VISIBLE)
                                a.addSharedElement(sharedElementsList, UiPair(appBar, appBar.transitionName ?: appBar.id.toString()))
                        }

                        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            fragmentActivity, *sharedElementsList.toTypedArray()
                        )

                        fragmentActivity.startActivity(intent, options.toBundle())
                    }
                }
            }
            // location bubble
            2 -> {
                val latitude = imageBubbleData.locationLatitude
                val longitude = imageBubbleData.locationLongitude
                // The context comes from the SDK rather than the fragment, so this branch also
                // works without a live fragment. The NEW_TASK flag lets startActivity succeed when
                // that context is not an Activity.
                val context = ChatSdk.instance.getContext()

                // Locale.ENGLISH keeps a dot as the decimal separator; under a locale such as
                // German, %f would print 12,500000 and corrupt the coordinate pair. Coordinates
                // 12.5 and 77.25 are written as 12.500000,77.250000.
                val geoCoordinateString = String.format(Locale.ENGLISH, "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s", latitude, longitude, "d")
                val addressIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoCoordinateString)).apply {
                    setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Tries the explicit maps activity first, then any app that can view the URL, and
                // shows a toast only if both starts throw.
                try {
                    context.startActivity(addressIntent)
                } catch (e2: Throwable) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoCoordinateString)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e3: Throwable) {
                        Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                /* NO HANDLING FOR THE REST */
            }
        }
    }

    override fun onMessageRead(internalMessageId: String) {
        runOnFragment { fragment ->
            fragment.viewModel?.let { viewModel ->
                val readMessageKey = MessageEventKey.ReadMessageKey(internalMessageId)
                // The flush timer is reset only for the first event in an empty buffer, so later
                // reads join that window instead of extending it.
                if (viewModel.eventBuffer.isEmpty()) {
                    viewModel.resetFlushTimer()
                }
                viewModel.eventBuffer.add(readMessageKey)
                // Uses an equality check on the size: for example, with a limit of 10, the tenth
                // buffered read flushes at once, and earlier ones wait for the timer.
                if (viewModel.eventBuffer.size == AttachmentDefaults.maxAttachmentsPerMessage) viewModel.flushEventBuffer()
            }
        }
    }

    override fun onRetryRequested(data: ImageBubbleDataInterface) {
        runOnFragment { fragment ->
            if (fragment.canResend(data)) {
                data.imageBubbleMetaData?.also { metaDataRetry ->
                    fragment.markMessageRead(data.messageId)
                    fragment.viewModel?.queueImageMessage(
                        metadata = metaDataRetry,
                        initialInputText = data.text.text,
                        messageId = data.messageId,
                        replyData = data.replyData,
                        associatedParentMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId
                    )
                }
            } else {
                fragment.showResendDialog(chatBubble = data)
            }
        }
    }

    override fun onDownloadRequested(data: ImageBubbleDataInterface) {
    }

    override fun onUploadRequested(data: ImageBubbleDataInterface) {
        // Saves the image message as a failed media message and then marks its send as cancelled.
        // This needs a view model; without one nothing happens.
        runOnFragment { fragment ->
            fragment.viewModel?.let { vm ->
                val replyMessageSendData = data.replyData?.let { vm.chatDataMapper.toReplyMessageData(it) }
                val conversationId = vm.initData?.conversationId

                // The storage key joins conversation id and message id, so conversation "c1" and
                // message "m9" give "c1/m9.jpeg".
                val messageQueueData = SendMessageQueueData(
                    message = MediaMessageQueueData(
                        mediaUri = data.image.url,
                        caption = data.text.text,
                        key = "$conversationId/${data.messageId}.jpeg",
                        contentType = SupportedContentTypes.IMAGE.value,
                        metadata = data.imageBubbleMetaData,
                        associatedParentMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId
                    ),
                    messageId = data.messageId,
                    replyMessage = replyMessageSendData,
                    version = 1,
                    message_type = "media_message"
                )
                ChatSdk.instance.let {
                    // Both casts require chatSdkCore to be a ChatSdkInitImpl and throw otherwise.
                    // A missing conversation id is stored as an empty string.
                    vm.repository.saveFailedMessage(messageQueueData, (it.chatSdkCore as ChatSdkInitImpl).getClientId(), vm.initData?.conversationId ?: "", (it.chatSdkCore as ChatSdkInitImpl).getUserId())
                }
                // If this message is the one currently being sent, its running job is cancelled.
                // Otherwise its id is recorded in removedMessageIds so a later send can be
                // recognized as removed.
                if (vm.sendMessageLiveData.value?.first == data.messageId)
                    vm.repository.coroutineJob?.cancel()
                else vm.removedMessageIds.add(data.messageId)
                // Publishing an error under this message id lets observers of sendMessageLiveData
                // treat it as a failed send.
                vm.sendMessageLiveData.value =
                    Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>(
                        data.messageId,
                        ChatCoreBaseResponse.error("Manually cancelled")
                    )
            }
        }
    }

    override fun onAudioSelected(audioData: AudioBubbleDataInterface) {
        runOnFragment { fragment ->
            val chatWindow = fragment.requireView().findViewById<ChatWindow>(R.id.chat_window)
            // Only child views currently attached to the list are visited, so off-screen audio
            // bubbles are not rebound here.
            for (i in 0 until chatWindow.childCount) {
                val child = chatWindow.getChildAt(i)
                val position = chatWindow.getChildAdapterPosition(child)
                val cachedData = chatWindow.universalAdapter?.getItem(position)
                // Rebind visible audio bubbles with the played audio
                (cachedData as? AudioBubbleDataInterface)?.also {
                    // A payload rebind updates the bubble with the played audio without a full
                    // rebind of the item.
                    chatWindow.universalAdapter?.notifyItemChanged(
                        position,
                        PlayedAudioPayload(audioData)
                    )
                }
            }
        }
    }

    override fun onAudioUpdated(audioData: AudioBubbleDataInterface) {
        // Asks the repository to refresh the media URL only when both the internal message id and
        // the conversation id are known.
        runOnFragment { fragment ->
            audioData.internalMessageId?.let { internalMessageId ->
                fragment.viewModel?.initData?.conversationId?.let { conversationId ->
                    fragment.viewModel?.repository?.refreshMediaUrlForMessageId(conversationId, internalMessageId)
                }
            }
        }
    }

    override fun onReplyClicked(chatBubble: BaseBubbleData) {
        // Only touches the fragment reference; no action is taken on a reply click.
        runOnFragment { }
    }

    override fun onTypingStatusChanged(status: MessageInputSnippet.TypingStatus) {
        runOnFragment { fragment ->
            fragment.getTypingTopic()?.let { typingTopic ->
                ChatMediaUtils.sendTypingEvent(status, typingTopic) }
        }
    }

    override fun onWindowRefresh() {
        // After this, runOnFragment finds nothing, so every callback that goes through it becomes
        // a no-op for the rest of this provider's life.
        mainFragmentRef.clear()
    }

    override fun onLoadingChanged(reachedThreshold: Boolean) {
        runOnFragment { fragment ->
            if (reachedThreshold) {
                // Visibility is written only when it differs from the target, so repeated
                // threshold callbacks do not set the same value again.
                if (fragment.view?.findViewById<LinearLayout>(R.id.drop_down_icon_layout)?.visibility != View.VISIBLE) {
                    fragment.view?.findViewById<LinearLayout>(R.id.drop_down_icon_layout)?.visibility = View.VISIBLE
                }
            } else {
                if (fragment.view?.findViewById<LinearLayout>(R.id.drop_down_icon_layout)?.visibility != View.GONE) {
                    fragment.view?.findViewById<LinearLayout>(R.id.drop_down_icon_layout)?.visibility = View.GONE
                }
            }
        }
    }

    override fun onOptionSelected(
        data: Any?,
        parentData: ZiaBaseChatBubbleData?,
        isPrimaryData: Boolean
    ) {
        runOnFragment { fragment ->
            parentData?.internalMessageId?.let { parentInternalMessageId ->
                val internalMessageId = ChatMediaUtils.generateUniqueId()
                // Data that is not a ZiaInteractiveChildData is sent as a null child item, and no
                // action runs for it.
                val childData = data as? ZiaInteractiveChildData
                fragment.viewModel?.sendInteractiveResponse(
                    selectedZiaInteractiveChildItem = childData,
                    selectedTemplateChildData = parentData,
                    messageId = internalMessageId,
                    parentDataInternalMessageId = parentInternalMessageId,
                    ttl = parentData.ttl,
                    isPrimaryMessage = isPrimaryData,
                    interactiveChildOptions = null,
                    initialInputText = null
                )
                (childData?.action as? ZiaBaseAction)?.let {
                    // The selected option's action runs through the fragment after the response
                    // has been queued.
                    fragment.performZiaActions(listOf(it), true)
                }
            }
        }
    }

    override fun onRetryClicked(chatBubble: BaseBubbleData) {
        // Logged even when no fragment is available; the resend dialog needs the fragment.
        ChatErrorReporter.logUiEvent("CLICKED_RETRY_FAILED_MESSAGES", value = chatBubble.messageId)
        runOnFragment { fragment ->
            fragment.showResendDialog(chatBubble = chatBubble)
        }
    }

    fun runOnFragment(action: (ChatMainWindowFragment) -> Unit) {
        // Runs the action at once on the calling thread when the fragment is still referenced;
        // otherwise the action is dropped without any signal to the caller.
        mainFragmentRef.get()?.let {
            action(it)
        }
    }
}
