/*
 * Holds chat settings read from a JSON response. Gson maps each key named in @SerializedName onto
 * the matching constructor property. Every property is nullable, so a key the payload leaves out
 * reads as null and callers must pick their own default. Attachment features come as pairs of an
 * on/off flag and an AttachmentConfig, and the audio attachment sheet also carries its own title,
 * subtitles and submit button content.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AppConfigs(

    @Expose
    @SerializedName("fileUploadChunkSize") val fileUploadChunkSize: Int?,

    @Expose
    @SerializedName("imageMaxDimen") val imageMaxDimen: Int?,

    @Expose
    @SerializedName("isImageAutoDownloadEnabled") val isImageAutoDownloadEnabled: Boolean?,

    @Expose
    @SerializedName("isReplyEnabled") val isReplyEnabled: Boolean?,

    @Expose
    @SerializedName("isSwipeLeftEnabled") val isSwipeLeftEnabled: Boolean?,

    @Expose
    @SerializedName("maxEventBufferResetTime") val maxEventBufferResetTime: Long?,

    @Expose
    @SerializedName("maxEventBufferSize") val maxEventBufferSize: Int?,

    @Expose
    @SerializedName("maxNumberOfImageSelectable") val maxNumberOfImageSelectable: Int?,

    @Expose
    @SerializedName("mqttConnectedBannerTimeout") val mqttConnectedBannerTimeout: Long?,

    @Expose
    @SerializedName("mqttDisconnectedBannerTimeout") val mqttDisconnectedBannerTimeout: Long?,

    @Expose
    @SerializedName("mqttRetriesCount") val mqttRetriesCount: Int?,

    @Expose
    @SerializedName("oldMessagesKeepTime") val oldMessagesKeepTime: Int?,

    @Expose
    @SerializedName("retryScreenRetriesCount") val retryScreenRetriesCount: Int?,

    @Expose
    @SerializedName("maxAudioRecordTime") val maxAudioTime: Int?,

    @Expose
    @SerializedName("minAudioRecordTime") val minAudioTime: Int?,

    @Expose
    @SerializedName("mqttConnectionWaitingTime") val mqttConnectionWaitingTime: Long?,

    @Expose
    @SerializedName("isAudioEnabled") val isAudioRecordingEnabled: Boolean?,

    @Expose
    @SerializedName("audioAttachmentTitle") val audioAttachmentTitle: TextData?,

    @Expose
    @SerializedName("audioAttachmentSubtitle1") val audioAttachmentSubtitle1: TextData?,

    @Expose
    @SerializedName("audioAttachmentSubtitle2") val audioAttachmentSubtitle2: TextData?,

    @Expose
    @SerializedName("audioAttachmentSubmitButton") val audioAttachmentSubmitButton: ButtonData?,

    @Expose
    @SerializedName("typingFeatureEnabled") val typingFeatureEnabled: Boolean?,

    @Expose
    @SerializedName("typingFeatureSubscriptionThrottle") val typingFeatureSubscriptionThrottle: Long?,

    @Expose
    @SerializedName("typingFeaturePublishingThrottle") val typingFeaturePublishingThrottle: Long?,

    @Expose
    @SerializedName("isContactEnabled") val isContactEnabled: Boolean?,

    @Expose
    @SerializedName("isLocationEnabled") val isLocationSharingEnabled: Boolean?,

    @Expose
    @SerializedName("isCameraEnabled") val isCameraEnabled: Boolean?,

    @Expose
    @SerializedName("isLibraryEnabled") val isLibraryEnabled: Boolean?,

    @Expose
    @SerializedName("audioConfig") val audioConfig: AttachmentConfig?,

    @Expose
    @SerializedName("cameraConfig") val cameraConfig: AttachmentConfig?,

    @Expose
    @SerializedName("libraryConfig") val libraryConfig: AttachmentConfig?,

    @Expose
    @SerializedName("locationConfig") val locationConfig: AttachmentConfig?,

    @Expose
    @SerializedName("contactConfig") val contactConfig: AttachmentConfig?
    ): Serializable
