/*
 * Pairs a button's display data with the chat action it runs, both parsed from JSON by Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Either part is null when its JSON key is missing.
 */
data class ActionButton(
        @SerializedName("button") @Expose val button: ButtonData?,
        @SerializedName("buttonAction") @Expose val buttonAction: ChatBaseAction?
): Serializable
