/*
 * Gson request model pairing expected message entries with option entries; the options property is
 * written under the JSON key optionInput, not options.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotAnswerBluePrint(
    @SerializedName(
        "expectedMessages",
    )
    @Expose
    val expectedMessages: List<ExpectedMessages>,
    @SerializedName(
        "optionInput",
    )
    @Expose
    val options: List<Options>,
) : Serializable
