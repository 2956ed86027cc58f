/*
 * Hosts a chat screen whose main window is a fragment, and routes results from attachment pickers,
 * bottom sheets, image preview, the location screen and permission prompts into that fragment or
 * its view model. onCreate checks the intent and logs analytics. onResume builds the chat window
 * fragment from intent extras and publishes presence, and onDestroy clears presence. Most
 * callbacks read the shared chatWindowFragment field and do nothing when it is null.
 * updateUnreadCount is the single exit path: it clears the MQTT client holder, sets the activity
 * result and finishes.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import common.extensions.showToast
import common.extensions.toHashMap
import common.extensions.toStringStringMap
import app.resources2.ResourceHelper
import chat.activity.BaseChatActivity
import shared.app.chat.core.analytics.ChatCoreBaseAnalyticsManager
import app.mqtt.listener.ZMqttClientHolder
import chat.sdk.session.ChatSession
import chat.bubble.mapper.ChatUiData
import app.ui.animation2.AttachmentDefaults
import app.ui.animation2.ChatMediaUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements listener interfaces for its fragments and bottom sheets, so each of them calls back
 * into this activity rather than into the chat window fragment directly.
 */
@Keep
class ChatSDKMainActivity :
    BaseChatActivity(),
    ChatMainWindowFragment.ChatWindowListener,
    AddAttachmentFragment.AttachmentSelectionListener,
    ImagePreviewFragment.ImageSendListener,
    ParticipantInfoFragment.Listener,
    TextInputBottomSheetChatSDKFragment.Listener,
    ReadReceiptsFragment.Listener,
    AudioInputBottomSheetChatSDKFragment.AudioSubmitListener,
    ActionInputBottomSheetFragmentType1.Listener {

    /**
     * Null until onResume creates the chat window. Every callback that forwards work reads it, and
     * most of them return early or skip their action when it is null.
     */
    private var chatWindowFragment: ChatMainWindowFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // The same extra keys are read again in onResume to fill the fragment arguments.
        val conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        // The extra is cast with as?, so a missing or non-map value is passed to toStringStringMap
        // as null.
        val paVars = (intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS") as? HashMap<*, *>)
            .toStringStringMap()

        // Without a conversation id or payload vars there is nothing to open
        val shouldContinue =
            if (conversationId.isNullOrEmpty() && paVars.isEmpty()) {
                // Passes 4 as the activity result code and finishes. Calling finish inside
                // onCreate makes Android skip onStart and onResume, so no chat window fragment is
                // built.
                updateUnreadCount(4)
                false
            } else {
                true
            }

        if (shouldContinue) {
            // The cast value goes through Any?.toString(), so a missing extra is logged as the
            // text "null" rather than as an empty payload.
            val source = (intent.getStringExtra("EXTRA_OPENED_CHAT_SOURCE") as String?).toString()
            val chatContextArgs = paVars.toString()

            ChatCoreBaseAnalyticsManager.logUiEvent(
                eventName = "OPENED_CHAT_SOURCE",
                payload = source
            )

            ChatCoreBaseAnalyticsManager.logUiEvent(
                eventName = "OPENED_CHAT_CONTEXT",
                payload = chatContextArgs
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The session's conversation id is refreshed on each resume, but only once a fragment
        // exists, so the first resume skips this step.
        chatWindowFragment?.getConversationId()?.let {
            ChatSession.setConversationId(it)
        }

        // takeIf leaves the value only when isAdded is true. The run block therefore executes when
        // the fragment is null or not yet added, and rebuilds it from the intent extras.
        chatWindowFragment?.isAdded.takeIf { it == true } ?: run {
            val conId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
            val convo = intent.getSerializableExtra("EXTRA_CONVERSATION") as? ConversationResponse
            val convoContext = intent.getStringExtra("EXTRA_CONVERSATION_CONTEXT")
            val mqttTopicConfig = intent.getSerializableExtra("EXTRA_USER_MQTT_CONFIG") as? MqttTopicConfig
            val mqttAuthData = intent.getSerializableExtra("EXTRA_MQTT_AUTH_DATA") as? MqttAuthData
            // Passed on as the raw serializable, unlike onCreate, which converts it to a string
            // map only for its checks.
            val paVars = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")
            chatWindowFragment =
                ChatMainWindowFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("ARG_CONVERSATION_ID", conId)
                            putString("ARG_CONVERSATION_CONTEXT", convoContext)
                            putSerializable("ARG_CONVERSATION", convo)
                            putSerializable("ARG_USER_MQTT_CONFIG", mqttTopicConfig)
                            putSerializable("ARG_MQTT_AUTH_DATA", mqttAuthData)
                            putSerializable("ARG_PAYLOAD_API_VARS", paVars)
                        }
                    }
            chatWindowFragment
                ?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, it)
                        .commit()
                    // Presence is published only on the resume that commits a new fragment.
                    // onDestroy sends the matching false.
                    ChatSession.publishPresence(true)
                }
        }
    }

    /**
     * Always logs the sheet close first. isActionPerformed is the string "true" only when the
     * sheet returned a non-null result.
     */
    override fun onSheetResult(data: Any?) {
        ChatCoreBaseAnalyticsManager.logEvent(
            "ACTIONABLE_BOTTOM_SHEET_CLOSED",
            map = mapOf("isActionPerformed" to (data != null).toString())
        )
        if (data == null)
            return
        chatWindowFragment?.let {
            val chatAction = if (data is ChatBaseAction) data else null
            // chatAction is null when data is not a ChatBaseAction, but the click event is still
            // logged in that case.
            ChatCoreBaseAnalyticsManager.logEvent("BOTTOM_SHEET_OPTION_CLICKED", chatAction.toHashMap())
            // The banner is reset for any non-null result, before the type check that may stop the
            // action from running.
            it.setBottomActionBanner(false, false)
            val action = data as? ChatBaseAction ?: return
            it.performChatActions(listOf(action))
        }
    }

    /**
     * Handles the text input sheet result. The error banner is hidden whenever the sheet returns
     * data, even if the type check below then skips sending.
     */
    override fun onResult(data: TextInputBottomSheetFragmentData?) {
        if (data == null || chatWindowFragment == null) return
        with(chatWindowFragment!!) {
            requireView().findViewById<BottomActionBannerSnippet>(R.id.ziaErrorToast).visibility = View.GONE
            // return@with leaves only the with block, so any other input type hides the banner and
            // sends nothing.
            val sendData = data.type as? TextInputBottomSheetZiaType ?: return@with
            viewModel?.sendInteractiveResponse(
                selectedZiaInteractiveChildItem = null,
                selectedTemplateChildData = null,
                messageId = ChatMediaUtils.generateUniqueId(),
                isPrimaryMessage = true,
                parentDataInternalMessageId = sendData.parentMessageId,
                ttl = sendData.ttl,
                interactiveChildOptions = null,
                initialInputText = data.editableText
            )
        }
    }

    override fun onAttachmentIconSelected(attachmentIcon: AttachmentIcon?, inputText: String?, replyData: ReplyData?) {
        when (attachmentIcon) {
            // Without fine location permission the dialog is shown and the share screen is not
            // opened. The grant case is handled in onRequestPermissionsResult.
            AttachmentIcon.LOCATION -> if (!PermissionUtils.isFineLocationGranted) {
                PermissionUtils.showLocationPermissionDialog(this, null)
            } else {
                openShareLocation(inputText.orEmpty(), replyData)
            }

            AttachmentIcon.AUDIO -> AudioInputBottomSheetChatSDKFragment.newInstance(
                inputData = ChatUiData.getAudioBottomSheetData(),
                initialInputText = inputText.orEmpty(),
                data = replyData
            ).show(supportFragmentManager, "AudioInputBottomSheetFragment")
            else -> {} //NO_OP
        }
    }

    override fun onImagesSubmitted(selectedImages: ArrayList<String>, imageText: String, replyData: ReplyData?) {
        // The composer is cleared before sending because the typed text travels with the images as
        // imageText.
        chatWindowFragment?.requireView()?.findViewById<MessageInputSnippet>(R.id.input_snippet)?.clearInput()
        // A question id is looked up only when the fragment's createIssueStatus is bot. In every
        // other case, or when there is no fragment, zid stays null.
        val zid = chatWindowFragment?.let { chatFragment ->
            when (chatFragment.createIssueStatus) {
                CreateIssueStatusType.bot -> chatFragment.requireView().findViewById<ChatWindow>(R.id.chat_window)
                    .getLastZiaMessageQuestionId()

                else -> null
            }
        }
        // The error banner is hidden only when a question id was found, so non-bot image sends
        // leave it as it is.
        zid?.let {
            chatWindowFragment?.requireView()?.findViewById<BottomActionBannerSnippet>(R.id.ziaErrorToast)
                ?.visibility = View.GONE
        }
        chatWindowFragment?.viewModel?.sendMultipleImageMessageRequest(
            imageUrls = selectedImages,
            imageText = imageText,
            replyData = replyData,
            ziaMessageQuestionId = zid
        )
    }

    override fun onImagesSelected(
        imageSource: ImagePreviewFragment.ImageSource?,
        maxPictures: Int,
        maxVideos: Int,
        picturesUris: ArrayList<String?>,
        initialInputText: String?,
        replyData: ReplyData?
    ) {
        // A null image source returns before the preview opens. The minimum is fixed at 1, and
        // null uris are dropped, so [a, null, b] becomes [a, b].
        openImagePreview(
            imageSource ?: return,
            maxPictures,
            1,
            ArrayList(picturesUris.filterNotNull()),
            initialInputText.orEmpty(),
            replyData
        )
    }

    override fun openImagePreview(
        imageSource: ImagePreviewFragment.ImageSource,
        maxImages: Int,
        minImages: Int,
        selectedImages: ArrayList<String>,
        imageText: String,
        replyData: ReplyData?
    ) {
        // The typing topic comes from the chat window and is null when there is no fragment. It is
        // passed to the preview as it stands.
        val topicStr = chatWindowFragment?.getTypingTopic()
        ImagePreviewFragment.show(
            context = this,
            imageSource = imageSource,
            minImages = minImages,
            maxImages = maxImages,
            selectedImages = selectedImages,
            replyData = replyData,
            initialText = imageText,
            typingTopic = topicStr
        )
    }

    override fun openTextInput(
        inputText: String,
        replyData: ReplyData?
    ) {
        // Despite the name, this opens the attachment picker and passes along the current text and
        // reply so they can come back through the selection callbacks.
        AddAttachmentFragment.show(this, inputText, replyData)
    }

    /**
     * The given count becomes the activity result code. onCreate passes 4 and onEvent passes 1.
     * The MQTT client holder is cleared before the screen finishes.
     */
    override fun updateUnreadCount(unreadCount: Int) {
        ZMqttClientHolder.client = null

        val returnIntent = Intent()
        setResult(unreadCount, returnIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 698 is the request code that openShareLocation uses. Results for any other request code
        // are ignored here.
        if (requestCode == 698)
            when (resultCode) {
                1 -> {
                    // Result code 1 from the location screen goes through the same path as a
                    // logout event.
                    onEvent()
                }

                11 -> {
                    // These keys match the extras that openShareLocation put on the outgoing
                    // intent, so the text and reply come back unchanged.
                    val initialText = data?.getStringExtra("INITIAL_INPUT_TEXT").orEmpty()
                    val replyData = data?.getSerializableExtra("REPLY_DATA") as? ReplyData
                    val locationData = data?.getSerializableExtra("DATA") as? SendLocationData
                    // A location is queued only when the result carries one and the chat window
                    // exists. Otherwise the result is dropped without logging.
                    locationData?.takeIf { chatWindowFragment != null }?.let {
                        // The composer is cleared only if text or a reply had been carried into
                        // the share screen, because those are now sent with the location.
                        if (initialText.isNotEmpty() || replyData != null) {
                            chatWindowFragment?.requireView()?.findViewById<MessageInputSnippet>(R.id.input_snippet)
                                ?.clearInput()
                        }
                        chatWindowFragment?.viewModel?.queueLocationMessage(it, initialText, replyData)
                    }
                }

                else -> {
                    ChatCoreBaseAnalyticsManager.logUiEvent("CLOSED_SHARE_LOCATION_WITHOUT_SHARING")
                }
            }
    }

    /**
     * The sheet cannot be dismissed by outside touch or back, so its result arrives only through
     * its own buttons.
     */
    override fun openTextInputBottomSheet(inputData: TextInputBottomSheetFragmentData) {
        TextInputBottomSheetChatSDKFragment().also {
            it.arguments = Bundle().apply {
                putSerializable("DATA", inputData)
            }
            it.isCancelable = false
        }.show(supportFragmentManager, "TextInputBottomSheetFragment")
    }

    override fun openChatInfo() {
        val conversationId = chatWindowFragment?.getConversationId()
        // The conversation object comes from the launch intent, while the id and MQTT auth data
        // come from the live fragment and its view model.
        val conversation = intent.getSerializableExtra("EXTRA_CONVERSATION") as? ConversationResponse
        val mqttAuthData = chatWindowFragment?.viewModel?.initData?.mqttAuthData
        // replace with addToBackStack lets back navigation return to the chat window instead of
        // closing the activity.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                ParticipantInfoFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putString("ARG_CONVERSATION_ID", conversationId)
                            putSerializable("ARG_CONVERSATION", conversation)
                            putSerializable("ARG_MQTT_AUTH_DATA", mqttAuthData)
                        }
                    }
            ).addToBackStack(null)
            .commit()
    }

    override fun onBubbleSelected(baseBubbleData: BaseBubbleData?) {
        val conversationId = chatWindowFragment?.getConversationId()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
            .replace(
                R.id.fragment_container,
                ReadReceiptsFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putSerializable("base_bubble_data_key", baseBubbleData)
                            // The conversation id is stored with putSerializable here, while
                            // openChatInfo stores the same key with putString.
                            putSerializable("ARG_CONVERSATION_ID", conversationId)
                        }
                    }
            ).addToBackStack(null)
            .commit()
    }

    override fun openAudioInput(
        inputData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData,
        initialInputText: String,
        initialReplyData: ReplyData?
    ) {
        AudioInputBottomSheetChatSDKFragment.newInstance(
            inputData,
            initialInputText = initialInputText,
            data = initialReplyData
        ).show(supportFragmentManager, "AudioInputBottomSheetFragment")
    }

    override fun openActionInputBottomSheet(inputData: ActionInputBottomSheetType1Data) {
        ActionInputBottomSheetFragmentType1()
            .also {
                it.arguments = Bundle().apply {
                    putSerializable("DATA", inputData)
                }
                it.isCancelable = false
            }.show(supportFragmentManager, "ActionInputBottomSheetFragmentType1")
    }

    override fun onEvent() {
        ChatCoreBaseAnalyticsManager.logUiEvent("USER_LOGGED_OUT")
        // The text is resolved through the SDK application context rather than this activity.
        // After the toast the screen finishes with result code 1.
        val msg = ChatSdk.getApplicationContext().resources.getString(R.string.retry_toast)
        showToast(this, msg)
        updateUnreadCount(1)
    }

    override fun onAudioSubmit(
        audioBottomSheetFragmentSubmitData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?,
        initialInputText: String,
        initialReplyData: ReplyData?
    ) {
        // A null submission or a missing chat window skips the send, so the composer keeps its
        // content.
        if (audioBottomSheetFragmentSubmitData == null || chatWindowFragment == null)
            return
        with(chatWindowFragment!!) {
            requireView().findViewById<BottomActionBannerSnippet>(R.id.ziaErrorToast).visibility = View.GONE
            // The composer is cleared only when text or a reply was carried into the audio sheet,
            // because those are queued with the audio.
            if (initialInputText.isNotEmpty() || initialReplyData != null)
                requireView().findViewById<MessageInputSnippet>(R.id.input_snippet)
                    .clearInput()
            viewModel?.queueAudioMessage(
                audioBottomSheetFragmentSubmitData,
                initialInputText,
                initialReplyData
            )
        }
    }

    /**
     * Builds the share-location screen data, falling back to string resources when
     * AttachmentDefaults has no values. The result returns through onActivityResult with request
     * code 698.
     */
    fun openShareLocation(
        initialText: String,
        replyData: ReplyData?
    ) {
        val sendLocationData = ShareLocationFragmentData(
            null,
            AttachmentDefaults.sendButtonData ?: ButtonData().apply {
                text = ChatSdk.getApplicationContext().resources.getString(R.string.share_location_button_text)
                // The type and size defaults apply only where the new ButtonData leaves them null.
                type = type ?: "solid"
                size = size ?: "large"
            },
            AttachmentDefaults.offlineText ?: TextData(ChatSdk.getApplicationContext()
                .resources.getString(R.string.share_location_bottomsheet_title)),
            AttachmentDefaults.errorText ?: TextData(ChatSdk.getApplicationContext()
                .resources.getString(R.string.share_location_placeholder_text))
        )
        // Two ids are sent: one from the fragment and one from its view model, which is sent as
        // the session id.
        val conversationId = chatWindowFragment?.getConversationId()
        val sessionId = chatWindowFragment?.viewModel?.getConversationId()
        val intent = Intent(this, ChatSdkShareLocationActivity::class.java).also {
            it.putExtra("DATA", sendLocationData)
            it.putExtra("REPLY_DATA", replyData)
            it.putExtra("INITIAL_INPUT_TEXT", initialText)
            it.putExtra("EXTRA_CONVERSATION_ID", conversationId)
            it.putExtra("EXTRA_SESSION_ID", sessionId)
        }
        startActivityForResult(intent, 698)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The event is logged after super, so it is recorded even when the back press closes the
        // activity.
        super.onBackPressed()
        ChatCoreBaseAnalyticsManager.logUiEvent("CHAT_WINDOW_ON_BACK_PRESSED")
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyStatusBarColor(colorId: Int) {

        val w = window
        // Android applies statusBarColor only while this flag is set, so the flag is added first.
        w?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The color is resolved through ResourceHelper.context, not the activity's own context.
        w?.statusBarColor = ContextCompat.getColor(ResourceHelper.context, colorId)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Counts as granted only when exactly one result is returned and it is granted. An
                // empty array from a cancelled prompt falls into the denial branch.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Opens the share screen with empty text and no reply, so input held when the
                    // location icon was tapped is not passed on.
                    openShareLocation("", null)
                    ChatCoreBaseAnalyticsManager.logUiEvent(
                        "LOCATION_PERMISSION_GRANTED",
                        payload = "ChatSDKMainActivity"
                    )
                } else {
                    val sharedPref = getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    // On denial, true is stored under the permission name in GENERIC_PREFERENCES.
                    editor.putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)
                    editor.apply()
                    ChatCoreBaseAnalyticsManager.logUiEvent(
                        "LOCATION_PERMISSION_DENIED",
                        payload = "ChatSDKMainActivity"
                    )
                }
            }
        }
        // super is called for every request code after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Any exception from publishing presence is swallowed so that super.onDestroy always runs.
        try {
            ChatSession.publishPresence(false)
        } catch (ignore: Exception) {}
        super.onDestroy()
    }
}
