/*
 * Carries a location message's image URL, coordinates, caption, parent message ID and TTL in
 * Gson-mapped, Java-serializable form.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable; only ttl has a default, null, and its JSON key is the uppercase TTL.
 */
data class LocationMessageQueueData(
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @Expose
    @SerializedName("latitude")
    val latitude: Double?,
    @Expose
    @SerializedName("longitude")
    val longitude: Double?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("associatedParentMessageId")
    val associatedParentMessageId: String?,
    @Expose
    @SerializedName("TTL")
    val ttl: Long? = null
) : Serializable
