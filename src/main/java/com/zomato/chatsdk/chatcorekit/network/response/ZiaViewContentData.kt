/*
 * Content of a single option: its buttons, its labels and one action for the option itself, kept
 * apart from the actions that each button carries.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaViewContentData(
    @Expose
    @SerializedName("buttons")
    val buttons: List<ZiaViewContentButton>?,

    @Expose
    @SerializedName("labels")
    val labels: List<TextData>?,

    @Expose
    @SerializedName("action")
    val action: ZiaBaseAction?
) : Serializable {

}
