/*
 * Names one option by optionId and the message type expected for it; BotAnswerBluePrint holds a
 * list of these.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpectedMessages(
    @SerializedName(
        "optionId",
    )
    @Expose
    val optionId: Int,
    @SerializedName(
        "type",
    )
    @Expose
    val type: String,
) : Serializable {
    /**
     * Shared values for type and optionId: only the text_message type and option IDs 0 and 1 are
     * defined here.
     */
    companion object {
        const val TYPE_TEXT_MESSAGE = "text_message"
        const val OPTION_ID_ONE = 1
        const val OPTION_ID_ZERO = 0
    }
}
