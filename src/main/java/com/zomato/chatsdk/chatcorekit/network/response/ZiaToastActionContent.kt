/*
 * Holds a toast action that Gson reads from JSON: text labels, buttons, a question message and a
 * list of expected messages.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitQuestionMessage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable, so a missing JSON key leaves it null. The elements of
 * expectedMessages are typed Any, so Gson builds them as generic maps, lists, strings, numbers or
 * booleans.
 */
data class ZiaToastActionContent(

    @Expose
    @SerializedName("labels")
    val labels: List<TextData>?,

    @Expose
    @SerializedName("buttons")
    val buttons: List<ZiaViewContentButton>?,

    @Expose
    @SerializedName("questionMessage")
    val questionMessage: ZiaSubmitQuestionMessage?,

    @Expose
    @SerializedName("expectedMessages")
    val expectedMessages: List<Any>?


) : Serializable
