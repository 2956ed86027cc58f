/*
 * Wraps the optional button of the status page's bottom container, read from the "button" JSON
 * key.
 */
package com.application.zomato.lorneVioV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZPayDiningStatusPageBottomContainer(
    @[Expose SerializedName("button")]
    val button: ButtonData? = null
) : Serializable
