/*
 * Describes a banner with title text, an optional action button, a background color and a
 * bannerType string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Here bannerType is a plain string that is checked against no fixed set of values, and any field
 * may be null.
 */
data class BottomActionableBanner(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("actionButton") @Expose val actionButton: ActionButton?,
    @SerializedName("backgroundColor") @Expose val backgroundColor: ColorData?,
    @SerializedName("bannerType") @Expose val bannerType: String?) : Serializable
