/*
 * Holds the chat settings as plain mutable JVM fields, so Java and Kotlin callers read and write
 * them directly; anything read before the server config arrives sees the defaults set here.
 */
package chat.sdk

import com.zomato.chatsdk.chatcorekit.network.response.AttachmentConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Process-wide chat settings. Each starts at its default and is replaced by the server's app
 * config when the chat window loads (ChatSDKMainActivityVM.getAppConfig). Times are in
 * milliseconds except oldMessagesKeepTime (hours).
 */
object ChatConfig {
    @JvmField var isSwipeLeftEnabled: Boolean = true
    @JvmField var isReplyEnabled: Boolean = true
    @JvmField var isImageAutoDownloadEnabled: Boolean = true
    /**
     * The buffer size is a count, not a time, so the milliseconds rule does not apply to it.
     */
    @JvmField var maxEventBufferSize: Int = 20
    @JvmField var maxEventBufferResetTime: Long = 5_000L
    @JvmField var maxNumberOfImageSelectable: Int = 5
    @JvmField var retryScreenRetriesCount: Int = 3
    @JvmField var mqttRetriesCount: Int = 3
    /**
     * The default of 24 hours is 86,400,000 ms.
     */
    @JvmField var oldMessagesKeepTime: Int = 24
    @JvmField var mqttDisconnectedBannerTimeout: Long = 5_000L
    @JvmField var mqttConnectedBannerTimeout: Long = 2_000L
    /**
     * 5 * 1024 * 1024 is 5,242,880 bytes, held as an Int.
     */
    @JvmField var fileUploadChunkSize: Int = 5 * 1024 * 1024
    @JvmField var imageMaxDimen: Int = 1280
    @JvmField var minAudioTime: Int = 1
    @JvmField var maxAudioTime: Int = 120
    @JvmField var mqttConnectionWaitingTime: Long = 3_000L
    /**
     * These text, button and attachment-config fields stay null until the server supplies them, so
     * each reader must handle null.
     */
    @JvmField var audioAttachmentTitle: TextData? = null
    @JvmField var audioAttachmentSubtitle1: TextData? = null
    @JvmField var audioAttachmentSubtitle2: TextData? = null
    @JvmField var audioAttachmentSubmitButton: ButtonData? = null
    @JvmField var typingFeatureEnabled: Boolean = false
    @JvmField var typingFeatureSubscriptionThrottle: Long = 1_000L
    @JvmField var typingFeaturePublishingThrottle: Long = 1_000L
    /**
     * Each attachment source has an on/off flag here and a matching nullable config below;
     * contacts alone start off.
     */
    @JvmField var isCameraEnabled: Boolean = true
    @JvmField var isLibraryEnabled: Boolean = true
    @JvmField var isAudioRecordingEnabled: Boolean = true
    @JvmField var isLocationSharingEnabled: Boolean = true
    @JvmField var isContactEnabled: Boolean = false
    @JvmField var cameraConfig: AttachmentConfig? = null
    @JvmField var libraryConfig: AttachmentConfig? = null
    @JvmField var audioConfig: AttachmentConfig? = null
    @JvmField var locationConfig: AttachmentConfig? = null
    @JvmField var contactConfig: AttachmentConfig? = null
    @JvmField var shareLocationButton: ButtonData? = null
    @JvmField var shareLocationTitle: TextData? = null
    @JvmField var shareLocationPlaceholderText: TextData? = null
    @JvmField var disableInput: Boolean = false
    /**
     * isTypingEnabled ignores this flag and the interval and timeout below; it reads only
     * typingFeatureEnabled.
     */
    @JvmField var typingEventEnabled: Boolean = false
    @JvmField var typingEventInterval: Long = 3_000L
    @JvmField var typingEventTimeout: Long = 5_000L

    /** Typing events are shown and sent only while the server's typing feature is on. */
    val isTypingEnabled: Boolean
        get() = typingFeatureEnabled
}
