/*
 * Holds the bottom section of the page header, reached through RalteVioHeaderData.bottomContainer:
 * a title, up to two buttons and a background color, each left null when its JSON key is absent.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable because RalteVioHeaderData holds it.
 */
data class RalteVioHeaderBottomContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("button2") @Expose val button2: ButtonData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
