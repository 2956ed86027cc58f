/*
 * Pairs a button's display data with the action it triggers; either side is null when its JSON key
 * is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZiaViewContentButton(
    @Expose
    @SerializedName("action")
    val action: ZiaBaseAction?,

    @Expose
    @SerializedName("label")
    val label: ButtonData?
) : Serializable
