/*
 * Carries a media message's URI, caption, key, content type, MediaMetaData, parent message ID and
 * TTL in Gson-mapped, Java-serializable form.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization also writes metadata, so it succeeds only if that MediaMetaData object is
 * serializable too; ttl alone defaults to null.
 */
data class MediaMessageQueueData(
    @Expose
    @SerializedName("mediaUri")
    val mediaUri: String?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("contentType")
    val contentType: String?,
    @Expose
    @SerializedName("metadata")
    val metadata: MediaMetaData?,
    @Expose
    @SerializedName("associatedParentMessageId")
    val associatedParentMessageId: String?,
    @Expose
    @SerializedName("TTL")
    val ttl: Long? = null
) : Serializable
