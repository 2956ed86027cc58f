package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Data settings for displaying ChatSDKNoContentView.
 * @param message The message to be displayed.
 * @param centerImageRes The drawable resource for the center image.
 * @param refreshButtonData The settings for the refresh button.
 */
data class ChatSDKNoContentViewData(
    val message: String,
    val centerImageRes: Int,
    val refreshButtonData: ButtonData
) : Serializable
