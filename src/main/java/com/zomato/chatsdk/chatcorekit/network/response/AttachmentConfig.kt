/*
 * Describes one attachment option with its icon, its label text and optional location-sharing
 * data.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The null default for shareLocationData applies only to Kotlin callers, and Gson also leaves it
 * null when share_location_data is missing.
 */
data class AttachmentConfig(@SerializedName("icon") @Expose val icon: IconData?,
                            @SerializedName("icon_name") @Expose val icon_name: TextData?,
                            @SerializedName("share_location_data") @Expose val shareLocationData : ShareLocationActivityData? =null): Serializable
