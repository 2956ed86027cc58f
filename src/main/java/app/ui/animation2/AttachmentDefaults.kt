/*
 * Holds process-wide chat defaults in one singleton: five attachment configs built from icon codes
 * and localized labels, plus flags, limits, timeouts and optional texts and buttons. Several
 * Boolean flags keep no value of their own and read and write properties of chat.sdk.ChatConfig
 * instead, so a change on either side shows on both. The remaining properties are plain fields
 * that start at the values shown.
 */
package app.ui.animation2

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentConfig
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object AttachmentDefaults {
    /**
     * The configs are built the first time the object is touched, and they read string resources
     * from the SDK's application, so that application must already be set by then or initializing
     * the whole object fails.
     */
    var cameraAttachmentConfig = AttachmentConfig(
        IconData(AttachmentIcon.CAMERA.iconCode),
        TextData(ChatSdk.instance.getApplication().resources.getString(R.string.camera))
    )
    var libraryAttachmentConfig = AttachmentConfig(
        IconData(AttachmentIcon.LIBRARY.iconCode),
        TextData(ChatSdk.instance.getApplication().resources.getString(R.string.library))
    )
    var audioAttachmentConfig = AttachmentConfig(
        IconData(AttachmentIcon.AUDIO.iconCode),
        TextData(ChatSdk.instance.getApplication().resources.getString(R.string.audio))
    )
    var locationAttachmentConfig = AttachmentConfig(
        IconData(AttachmentIcon.LOCATION.iconCode),
        TextData(ChatSdk.instance.getApplication().resources.getString(R.string.location))
    )
    var contactAttachmentConfig = AttachmentConfig(
        IconData(AttachmentIcon.CONTACT.iconCode),
        TextData(ChatSdk.instance.getApplication().resources.getString(R.string.contact))
    )

    /**
     * Process-wide mutable settings: any assignment affects all later readers. The five attachment
     * switches the attachment panel reads (camera, library, audio, location, contact, in its order)
     * are the chat's settings that the server's app config sets (ChatConfig).
     */
    var enableLocationSharing: Boolean by chat.sdk.ChatConfig::isLocationSharingEnabled
    /**
     * Reads and writes ChatConfig.isAudioRecordingEnabled directly.
     */
    var enableVoiceMessages: Boolean by chat.sdk.ChatConfig::isAudioRecordingEnabled
    /**
     * A plain field, unlike its delegated neighbours, so its value does not show in ChatConfig.
     */
    var enableSoundAlerts: Boolean = true
    var enableContactSharing: Boolean by chat.sdk.ChatConfig::isContactEnabled

    var enableAutoScroll: Boolean = true
    /**
     * Backed by ChatConfig.isLibraryEnabled, not by a field of its own.
     */
    var enableTypingIndicator: Boolean by chat.sdk.ChatConfig::isLibraryEnabled
    /**
     * Backed by ChatConfig.isCameraEnabled.
     */
    var enableReadReceipts: Boolean by chat.sdk.ChatConfig::isCameraEnabled

    var maxTextLength: Int = 1500
    var maxAttachmentsPerMessage: Int = 5
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, which is 5 MiB and well inside Int range.
     */
    var maxFileSizeBytes: Int = 5 * 1024 * 1024
    var minAttachmentCount: Int = 1

    var maxRetries: Int = 5
    var maxUploadRetries: Int = 3

    var typingIndicatorDelayMillis: Long = 2000
    var pollIntervalMillis: Long = 3000
    var connectTimeoutMillis: Long = 5000
    var uploadTimeoutMillis: Long = 10000
    var snackbarDurationMillis: Long = 2000
    var animationDurationMillis: Long = 1200

    /**
     * These texts and buttons start as null, so readers must handle null until something assigns
     * them.
     */
    var defaultTitleText: TextData? = null
    var defaultSubtitleText: TextData? = null
    var offlineText: TextData? = null
    var errorText: TextData? = null
    var emptyStateText: TextData? = null
    var sendButtonData: ButtonData? = null
    var retryButtonData: ButtonData? = null
    var isRetryVisible: Boolean = false

    /** The left swipe on one's own messages (it opens their details), as the app config sets it. */
    var isOfflineMode: Boolean by chat.sdk.ChatConfig::isSwipeLeftEnabled

    @JvmField
    var maxConcurrentUploads: Int = 3

    var thumbnailDp: Int = 48

    var sessionTimeoutSeconds: Int = 60
}
