/*
 * Holds up to two optional footer buttons for a full ticket view, read by Gson from the "button1"
 * and "button2" keys.
 */
package com.application.zomato.zomaland.v2.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZLFullTicketFooter(
    @Expose @SerializedName("button1") val buttonOne: ButtonData? = null,
    @Expose @SerializedName("button2") val buttonTwo: ButtonData? = null
) : Serializable
