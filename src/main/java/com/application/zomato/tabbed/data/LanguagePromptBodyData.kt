/*
 * Holds the server-sent content of a language prompt: title and subtitle text, a background colour
 * and one primary button. Each is mapped from its snake_case JSON key, is nullable and defaults to
 * null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LanguagePromptBodyData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subTitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val backgroundColor: ColorData? = null,
    @SerializedName("primary_button")
    @Expose
    val primaryButton: ButtonData? = null
) : Serializable
