/*
 * Button data extended with a dismiss flag and a Gson-read dismiss label.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Being var, dismiss can be flipped after parsing.
 */
data class ZCustomTipButtonData(
    var dismiss: Boolean = false,
    @Expose @SerializedName("dismiss_button_text") var dismissText: String? = null
) : ButtonData()
