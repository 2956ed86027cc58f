/*
 * Describes the message being replied to: its internal ID, text, thumbnail, icon code and owner
 * details, mapped to JSON by Gson.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All seven fields are nullable with no defaults, so every caller passes each one; JSON keys match
 * the property names.
 */
data class ReplyMessageData (
    @Expose
    @SerializedName("internalMessageId")
    val internalMessageId: String?,

    @Expose
    @SerializedName("text")
    val text: String?,

    @Expose
    @SerializedName("thumbImage")
    val thumbImage: String?,

    @Expose
    @SerializedName("leftIconCode")
    val leftIconCode: String?,

    @Expose
    @SerializedName("ownerName")
    val ownerName: String?,

    @Expose
    @SerializedName("ownerId")
    val ownerId: String?,

    @Expose
    @SerializedName("ownerClientId")
    val ownerClientId: Int?
) : Serializable
