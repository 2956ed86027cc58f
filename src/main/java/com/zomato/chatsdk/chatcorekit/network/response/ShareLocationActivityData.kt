/*
 * Groups a title, placeholder text and a button built from the UI library's TextData and
 * ButtonData models, so that one response can carry those pieces together.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only placeholderText uses a snake_case key, "placeholder_text", while title and button match
 * their property names; any of the three is null when omitted.
 */
data class ShareLocationActivityData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("placeholder_text")
    @Expose
    val placeholderText: TextData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?):Serializable
