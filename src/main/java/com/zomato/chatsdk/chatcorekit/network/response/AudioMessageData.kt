/*
 * Carries an audio message's fields as parsed from JSON: bucket, key and url strings, a caption,
 * width and height, and nested AudioAttributes.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so consumers must handle any subset missing from the payload.
 */
data class AudioMessageData(
        @SerializedName("bucket") @Expose val bucket: String?,
        @SerializedName("caption") @Expose val caption: String?,
        @SerializedName("height") @Expose val height: Int?,
        @SerializedName("key") @Expose val key: String?,
        @SerializedName("width") @Expose val width: Int?,
        @SerializedName("url") @Expose val url: String?,
        @SerializedName("audioAttributes") @Expose val audioAttributes: AudioAttributes?): Serializable
